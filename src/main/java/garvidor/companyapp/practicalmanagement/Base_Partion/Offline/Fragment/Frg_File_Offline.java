package garvidor.companyapp.practicalmanagement.Base_Partion.Offline.Fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;


import garvidor.companyapp.practicalmanagement.BaseModel.Obj_File;
import garvidor.companyapp.practicalmanagement.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.practicalmanagement.Base_Partion.Download.FileCrypt;
import garvidor.companyapp.practicalmanagement.Base_Partion.Offline.Act_Offline_File;
import garvidor.companyapp.practicalmanagement.Base_Partion.Offline.Adapter.Adapter_Offline_File;
import garvidor.companyapp.practicalmanagement.Base_Partion.PlayFile.Act_PlayFile;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Data.DbAdapter;
import garvidor.companyapp.practicalmanagement.R;

/**
 * A tab of Act_Offline_File: the course's downloaded files of one kind (1 video, 2 voice, 3 pdf;
 * 0 all), read from the files table for the signed-in user. A file plays as the course page plays
 * it (downloads are kept encrypted, FileCrypt): a video is decrypted into the temp folder and
 * played in the video player, a voice goes to the voice player screen (PlayerService), a pdf is
 * decrypted and opens in the device's viewer.
 */
public class Frg_File_Offline extends Fragment implements Adapter_Offline_File.OnClickListener {

    public View rootView;
    public RecyclerView rvList;
    public TextView tvNoitem;
    public Context contInst;
    public ClsSharedPreference sharedPreference;
    public DbAdapter dbAdapter;
    public Adapter_Offline_File adapter;
    public List<Obj_File> listinfo = new ArrayList<>();
    public String uuid_course;
    /**
     * 1 video, 2 voice, 3 pdf; 0 lists every kind.
     */
    public int type_file;
    public Act_Offline_File act_offline_file;

    /**
     * The course and kind of this tab, set by the host before the pager shows it.
     */
    protected void setCourse(String uuid_course, int type_file, Act_Offline_File act_offline_file) {
        this.uuid_course = uuid_course;
        this.type_file = type_file;
        this.act_offline_file = act_offline_file;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_recycler, container, false);
        rvList = rootView.findViewById(R.id.rvList);
        tvNoitem = rootView.findViewById(R.id.tvNoitem);
        contInst = getActivity();
        sharedPreference = new ClsSharedPreference(contInst);
        dbAdapter = new DbAdapter(contInst);
        adapter = new Adapter_Offline_File(contInst, this);
        rvList.setLayoutManager(new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false));
        initList();
        return rootView;
    }

    /**
     * Reads the tab's files again (the host calls it when the tab is selected). Before the view
     * exists it does nothing; onCreateView reads them then.
     */
    public void initList() {
        if (rootView == null)
            return;
        dbAdapter.open();
        List<Obj_File> all = dbAdapter.SELECT_LISTFile(uuid_course, sharedPreference.get_uuid());
        dbAdapter.close();
        listinfo = new ArrayList<>();
        for (Obj_File file : all) {
            if (type_file == 0 || file.getType() == type_file)
                listinfo.add(file);
        }
        adapter.setData(listinfo);
        rvList.setAdapter(adapter);
        tvNoitem.setText("فایلی دانلود نشده است");
        tvNoitem.setVisibility(listinfo.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFileClicked(Obj_File file) {
        File stored = storedFile(file);
        if (stored == null || !stored.exists()) {
            // the file was removed from the device (settings or another app): forget it
            dbAdapter.open();
            dbAdapter.DELETE_BYID_File(file.getId());
            dbAdapter.close();
            Toast.makeText(contInst, "فایل در حافظه یافت نشد", Toast.LENGTH_SHORT).show();
            initList();
            return;
        }
        switch (file.getType()) {
            case 1:
                playVideo(stored);
                break;
            case 2:
                playVoice(file);
                break;
            default:
                openPdf(file, stored);
                break;
        }
    }

    /**
     * Where the download of this file is kept: the kind's folder, named by Global.namefileEncrtput
     * of its link.
     */
    public static File storedFile(Obj_File file) {
        String dir;
        switch (file.getType()) {
            case 1:
                dir = Global.GET_DIRECTORY_FILE_VIDEO;
                break;
            case 2:
                dir = Global.GET_DIRECTORY_FILE_VOICE;
                break;
            default:
                dir = Global.GET_DIRECTORY_FILE_PDF;
                break;
        }
        return dir == null ? null : new File(dir, Global.namefileEncrtput(file.getToken()));
    }

    /**
     * Decrypts the stored video into GET_DIRECTORY_FILE_VIDEO_TEMP/File.vb, as the course page
     * does, off the main thread, then opens it in the video player.
     */
    public void playVideo(final File stored) {
        final File temp = new File(Global.GET_DIRECTORY_FILE_VIDEO_TEMP, "File.vb");
        final Handler main = new Handler(Looper.getMainLooper());
        Toast.makeText(contInst, "در حال آماده سازی ویدیو", Toast.LENGTH_SHORT).show();
        new Thread(() -> {
            boolean done = decrypt(stored, temp);
            main.post(() -> {
                if (!isAdded())
                    return;
                if (done) {
                    Intent intent = new Intent(contInst, Act_VideoPlayer.class);
                    intent.putExtra("file_name", Uri.fromFile(temp).toString());
                    intent.putExtra("type", 1);
                    startActivity(intent);
                } else {
                    Toast.makeText(contInst, "پخش فایل ممکن نیست", Toast.LENGTH_SHORT).show();
                }
            });
        }).start();
    }

    static boolean decrypt(File in, File out) {
        try {
            FileCrypt.decrypt(in, out);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The voice player screen starts PlayerService on the downloaded file, which goes on through
     * the course's voice files.
     */
    public void playVoice(Obj_File file) {
        sharedPreference.setIdClassCurrent(file.getId_course());
        Intent intent = new Intent(contInst, Act_PlayFile.class);
        intent.putExtra("idfile", file.getId());
        intent.putExtra("course_uuid", file.getId_course());
        intent.putExtra("course_img", file.getCourse_img());
        intent.putExtra("train_img", file.getImg_train());
        startActivity(intent);
    }

    /**
     * A pdf is decrypted into the app's files and handed to a viewer app.
     */
    public void openPdf(Obj_File file, File stored) {
        File plain = new File(new File(contInst.getFilesDir(), "pdf_temp"), Global.namefileEncrtput(file.getToken()) + ".pdf");
        if (!decrypt(stored, plain)) {
            Toast.makeText(contInst, "پخش فایل ممکن نیست", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            Uri uri = FileProvider.getUriForFile(contInst, contInst.getPackageName() + ".fileProvider", plain);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/pdf");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(contInst, "برنامه ای برای نمایش فایل PDF یافت نشد", Toast.LENGTH_SHORT).show();
        }
    }
}
