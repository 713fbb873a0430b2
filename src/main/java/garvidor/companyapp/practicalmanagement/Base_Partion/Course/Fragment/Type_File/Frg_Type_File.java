/*
 * Shows one type of course file in a paged list and runs each row's actions: buying, favoriting,
 * downloading, deleting and playing. All_TrainPresenter fetches pages into listinfo, and
 * Adapter_List_File1 reports row clicks back here. Downloads live in FileDownloader's registry,
 * keyed by file uuid, and report to whichever fragment is set as their listener. A row click sets
 * selectedIndex and fills the host's header; progress, done and failure callbacks update the
 * header's download button only for that row. Finished or played files get a DbAdapter row, and
 * the file bytes sit in a type-specific directory under a name derived from the decrypted link.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Course.Fragment.Type_File;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;

import garvidor.companyapp.practicalmanagement.BaseModel.Obj_Data;
import garvidor.companyapp.practicalmanagement.BaseModel.Obj_File;
import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Products_Single;
import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.Course.Adapter.Adapter_List_File1;
import garvidor.companyapp.practicalmanagement.Base_Partion.Course.Course.Act_Course_Single;
import garvidor.companyapp.practicalmanagement.Base_Partion.Course.Model.Obj_Model;
import garvidor.companyapp.practicalmanagement.Base_Partion.Download.Dialog.Dialog_Clickdl;
import garvidor.companyapp.practicalmanagement.Base_Partion.Download.FileCrypt;
import garvidor.companyapp.practicalmanagement.Base_Partion.Download.FileDownloader;
import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.practicalmanagement.Base_Partion.PlayFile.Act_PlayFile;
import garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Splash;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Activity.AllTrain.All_TrainPresenter;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Activity.AllTrain.All_TrainView;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Dialog.Payment.Dialog_Codeoff;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Dialog.Payment.Dialog_Codeoffe_wallet;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Model.Ser_Favorite_Store;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Data.DbAdapter;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.R;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

/**
 * One file tab of the course page (1 video, 2 voice, 3 pdf): the course's files of that type,
 * paged from product/single, in Adapter_List_File1. A row shows the file in the page's header;
 * a bought or free file downloads (stored as the server sends it, encrypted), a downloaded one
 * plays: video in the page's player, voice through PlayerService and Act_PlayFile, pdf in a
 * viewer app after decryption. A running download opens Dialog_Clickdl (pause, resume, delete).
 */
public class Frg_Type_File extends Fragment implements All_TrainView, UnauthorizedView,
        Adapter_List_File1.OnclickListener, FileDownloader.Listener {

    /**
     * Sent with the Dialog_Clickdl request; onActivityResult ignores results carrying any other
     * request code.
     */
    public static final int REQUEST_CLICK_DOWNLOAD = 3001;

    /**
     * Filled by the application component in onCreateView, which must happen before the presenter
     * and any direct API call use it.
     */
    @Inject
    public RetrofitApiInterface retrofitApiInterface;

    public All_TrainPresenter presenter;
    public ClsSharedPreference sharedPreference;
    public DbAdapter dbAdapter;
    public Act_Course_Single host;
    /**
     * Set through set_uuid_typefile before the list loads; product_uuid is sent as the product to
     * Get_List and used as the course id in payments and watch reports.
     */
    public String product_uuid;
    /**
     * Type 1 selects the video directory, button and player, type 2 the voice ones, and any other
     * value the pdf path.
     */
    public int type_file;
    public RecyclerView rvList;
    public TextView tvNoitem;
    public RelativeLayout rlLoading, rlRetry;
    public View pv_loadingbt;
    public LinearLayoutManager layoutManager;
    public Adapter_List_File1 adapter;
    /**
     * Every page loaded so far, in server order; adapter positions and selectedIndex index into
     * it, and it is cleared when page 1 arrives.
     */
    public List<Obj_Data> listinfo = new ArrayList<>();
    public Obj_Model model_course, model_train;
    public boolean active_price = false;
    public int current_paging = 1;
    /**
     * True only when the last page came back full; onLoadMore checks and clears it, so one scroll
     * cannot start two requests for the same page.
     */
    public boolean mHaveMoreDataToLoad = false;
    /**
     * Records that initi_fileList was called before the views existed, so onCreateView starts the
     * load itself.
     */
    public boolean pending = false;
    /**
     * Stays -1 until a row is clicked; download text is written to the header only for the file at
     * this index.
     */
    public int selectedIndex = -1;
    public BottomSheetDialog mBottomSheetDialog;
    /**
     * Collects the favorite and watch requests so onDestroy can cancel any still running.
     */
    public CompositeDisposable disposable = new CompositeDisposable();

    /**
     * The host can be passed here because the fragment may be built before it is attached;
     * onCreateView falls back to the activity when it was not.
     */
    public void set_uuid_typefile(String product_uuid, int type_file, Act_Course_Single host) {
        this.product_uuid = product_uuid;
        this.type_file = type_file;
        this.host = host;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_type_file, container, false);
        rvList = view.findViewById(R.id.rvList);
        tvNoitem = view.findViewById(R.id.tvNoitem);
        rlLoading = view.findViewById(R.id.rlLoading);
        rlRetry = view.findViewById(R.id.rlRetry);
        pv_loadingbt = view.findViewById(R.id.pv_loadingbt);
        // Retry always restarts from page 1 through initi_fileList rather than repeating the
        // failed page.
        view.findViewById(R.id.tvRetry).setOnClickListener(v -> initi_fileList());
        if (host == null)
            host = (Act_Course_Single) getActivity();
        sharedPreference = new ClsSharedPreference(getActivity());
        dbAdapter = new DbAdapter(getActivity());
        ((Global) getActivity().getApplication()).getGitHubComponent().inject_video_file(this);
        presenter = new All_TrainPresenter(retrofitApiInterface, this, getActivity(), this);
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(layoutManager);
        // The endless listener passes its own page count, but the fragment pages with
        // current_paging so that a reload can reset it to 1.
        rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page) {
                if (mHaveMoreDataToLoad) {
                    // The flag is cleared before the request; Get_List_Files sets it again only if
                    // the new page is full.
                    mHaveMoreDataToLoad = false;
                    current_paging++;
                    load_page();
                }
            }
        });
        // Serves a load that was requested before the view existed; after this, rvList is set and
        // initi_fileList runs directly.
        if (pending)
            initi_fileList();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing cuts off favorite or watch answers that would otherwise touch views after the
        // fragment is gone.
        disposable.dispose();
        if (presenter != null)
            presenter.onDestroy();
        // Downloads keep running after the fragment dies, so any download still reporting here is
        // detached; only downloads whose listener is this instance are cleared.
        for (Obj_Data data : listinfo) {
            FileDownloader download = FileDownloader.get(data.getUuid());
            if (download != null && download.listener == this)
                download.listener = null;
        }
    }

    /**
     * Loads the first page of the files; asked for before the view exists, it loads when the view
     * is created.
     */
    public void initi_fileList() {
        // Without views there is nothing to show results or retries in, so the call is only
        // remembered.
        if (rvList == null) {
            pending = true;
            return;
        }
        pending = false;
        if (Global.NetworkConnection()) {
            // Paging state is reset so Get_List_Files treats the answer as page 1 and rebuilds the
            // list.
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            load_page();
        } else {
            Toast.makeText(getActivity(), R.string.check_net, Toast.LENGTH_SHORT).show();
            rlRetry.setVisibility(View.VISIBLE);
        }
    }

    private void load_page() {
        presenter.Get_List(sharedPreference.get_api_token(), sharedPreference.get_uuid(), product_uuid, type_file, current_paging, 0);
    }

    //region list
    @Override
    public void Get_List_Files(Ser_Products_Single data) {
        Ser_Products_Single.Obj_Information information = data.getData().getInformation();
        List<Obj_Data> page = data.getData().getList();
        // A missing list is treated as an empty page, which ends paging because an empty page is
        // not full.
        if (page == null)
            page = new ArrayList<>();
        // Only page 1 rebuilds the course and training models, the price and favorite switches,
        // and a new adapter; later pages just append.
        if (current_paging == 1) {
            listinfo.clear();
            model_course = new Obj_Model(product_uuid, information.getTitle(), information.getImage_path(), information.getPrice());
            // The training model is filled from the parent fields of the course information, with
            // an empty price.
            model_train = new Obj_Model(information.getParent_uuid(), information.getParent_title(), information.getParent_image_path(), "");
            active_price = data.getData().getConfig().getFile_price_able() == 1;
            boolean fav_file = data.getData().getConfig().getBookmark_able() == 1;
            // Favorites are turned off when the fourth entry of Splash.CONFIGS has type 4 and
            // status 0; if CONFIGS is null or too short, the exception is swallowed and the
            // server's flag stands.
            try {
                List<Obj_Configs> configs = Splash.CONFIGS;
                if (configs.get(3).getType() == 4 && configs.get(3).getStatus() == 0)
                    fav_file = false;
            } catch (Exception ignored) {
            }
            adapter = new Adapter_List_File1(getActivity(), active_price, fav_file);
            adapter.setListener(this);
            adapter.setData(listinfo, 0, String.valueOf(type_file), model_train, model_course);
            rvList.setAdapter(adapter);
        }
        listinfo.addAll(page);
        adapter.notifyDataSetChanged();
        tvNoitem.setVisibility(listinfo.size() == 0 ? View.VISIBLE : View.GONE);
        // With a perPage of 10, a page of 10 rows allows another load, while a page of 7 ends
        // paging; a missing meta also ends it.
        mHaveMoreDataToLoad = data.getMeta() != null && page.size() == data.getMeta().getPerPage();
        // Downloads still running for these files report to this list again.
        for (Obj_Data file : page) {
            FileDownloader download = FileDownloader.get(file.getUuid());
            if (download != null)
                download.listener = this;
        }
    }

    @Override
    public void onServerFailure(Ser_Products_Single body) {
        Toast.makeText(getActivity(), R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        // The retry view lets the user reload from page 1 after a server error.
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(getActivity(), R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWait() {
        rlRetry.setVisibility(View.GONE);
        // The first page uses the full-screen loader; later pages use the small loader at the
        // bottom, so the rows already shown stay visible.
        if (current_paging == 1)
            rlLoading.setVisibility(View.VISIBLE);
        else
            pv_loadingbt.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait() {
        // Both loaders are hidden because removeWait does not know which page was loading.
        rlLoading.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    // The category callbacks of the shared presenter are not used by this list.
    @Override
    public void showWaitcategory() {
    }

    @Override
    public void removeWaitcategory() {
    }

    @Override
    public void onFailurecategory(String appErrorMessage) {
    }

    @Override
    public void Responsecategory(Ser_Category body) {
    }

    @Override
    public void onServerFailurecategory(Ser_Category body) {
    }
    //endregion

    //region rows
    @Override
    public void set_clicked(boolean isDownloaded, int position, int type, String image) {
        // Recorded first, so download callbacks and Dialog_Clickdl results that arrive later know
        // which file the header shows.
        selectedIndex = position;
        Obj_Data data = listinfo.get(position);
        // The header gets the course, training and file details plus the price switch and course
        // price, whether or not the file is stored.
        host.change_view(isDownloaded, position, type, model_course.get_image_path(), model_train.get_image_path(),
                model_course.get_uuid(), model_train.get_uuid(), model_course.get_title(), model_train.get_title(),
                data.getFile().getTime(), data.getUuid(), data.getTitle(), data.getImagePath(), data.getPrice(),
                active_price, model_course.getPrice());
        // A stored file plays at once; otherwise a download in progress for it shows its state on
        // the header button.
        if (isDownloaded) {
            play(position);
        } else {
            FileDownloader download = FileDownloader.get(data.getUuid());
            if (download != null)
                show_progress(download);
        }
    }

    @Override
    public void Payment(boolean active_price) {
        // Buys the whole course: the payment uses the course's uuid and price, the type "course"
        // and a null product uuid.
        show_payment(product_uuid, null, model_course.getPrice(), "course");
    }

    @Override
    public void set_clicked_fav(int position, List<Obj_Data> list, ImageView iv_fav, AVLoadingIndicatorView pb) {
        // Nothing is changed without a connection, so the icon never shows a state the server did
        // not confirm.
        if (!Global.NetworkConnection()) {
            Toast.makeText(getActivity(), R.string.check_net, Toast.LENGTH_SHORT).show();
            return;
        }
        // The spinner stands in for the heart icon until the server answers or fails; both paths
        // restore the icon.
        pb.setVisibility(View.VISIBLE);
        iv_fav.setVisibility(View.INVISIBLE);
        retrofitApiInterface.favorite_store(sharedPreference.get_api_token(), sharedPreference.get_uuid(), list.get(position).getUuid(), 1, "", 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<Ser_Favorite_Store>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Favorite_Store> response) {
                        pb.setVisibility(View.INVISIBLE);
                        iv_fav.setVisibility(View.VISIBLE);
                        // The row's bookmark comes from the server's answer, 1 giving the red
                        // icon, rather than simply toggling the local state.
                        if (response.code() == 200 && response.body() != null && response.body().isStatus()) {
                            sharedPreference.setfav_file(true);
                            int bookmark = response.body().getBookmark();
                            list.get(position).setBookmark(bookmark);
                            iv_fav.setImageResource(bookmark == 1 ? R.drawable.ic_fav_red_24dp : R.drawable.ic_fav_gray_24dp);
                            Toast.makeText(getActivity(), bookmark == 1 ? "به لیست علاقه مندی ها اضافه شد" : "از لیست علاقه مندی ها حذف شد", Toast.LENGTH_SHORT).show();
                        } else if (response.code() == 401) {
                            // A 401 means the session is no longer accepted, so the user is logged
                            // out entirely.
                            SetLogOut();
                        } else {
                            Toast.makeText(getActivity(), R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        pb.setVisibility(View.INVISIBLE);
                        iv_fav.setVisibility(View.VISIBLE);
                        Toast.makeText(getActivity(), R.string.errorserver, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
    //endregion

    //region download
    public String token(Obj_Data data) {
        // The playable link comes from the adapter's decryption of the file path; on any failure
        // the result is an empty string, and the stored file name and the download are built from
        // that string.
        try {
            return adapter.decrypte_link(data.getFile().getPath());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Type 1 maps to the video directory and type 2 to the voice directory; any other type falls
     * back to the pdf directory.
     */
    public String directory() {
        if (type_file == 1)
            return Global.GET_DIRECTORY_FILE_VIDEO;
        else if (type_file == 2)
            return Global.GET_DIRECTORY_FILE_VOICE;
        return Global.GET_DIRECTORY_FILE_PDF;
    }

    public File stored_file(Obj_Data data) {
        // The file name comes from Global.namefileEncrtput applied to the decrypted link, so the
        // same file maps to the same path on every call.
        return new File(directory(), Global.namefileEncrtput(token(data)));
    }

    public boolean is_downloaded(Obj_Data data) {
        File file = stored_file(data);
        // A partly written file fails the length check against the server's size; a size that is
        // not numeric makes parseLong throw NumberFormatException.
        return file.exists() && file.length() == Long.parseLong(data.getFile().getSize());
    }

    /**
     * The page's download button: a file to buy opens the payment sheet; a stored file plays; a
     * running download opens Dialog_Clickdl; otherwise the download starts.
     */
    public void insertFile(Obj_Data file, int index) {
        // A null file means the caller passes only a list position, and the row at index is used.
        Obj_Data data = file != null ? file : listinfo.get(index);
        // A guest is sent to login before any price or download check.
        if (!sharedPreference.isLoggedIn()) {
            startActivity(new Intent(getActivity(), Act_Login.class));
            return;
        }
        String price = data.getPrice();
        // Any price other than "0" or "-2" opens the payment sheet for this single file, with the
        // course uuid attached.
        if (!price.equals("0") && !price.equals("-2")) {
            show_payment(data.getUuid(), product_uuid, price, "file");
            return;
        }
        if (is_downloaded(data)) {
            // indexOf gives -1 for a file not in listinfo, and play returns without doing
            // anything.
            play(listinfo.indexOf(data));
            return;
        }
        FileDownloader download = FileDownloader.get(data.getUuid());
        // A download already registered for this uuid, whether running or paused, is never
        // restarted; the user picks an action in Dialog_Clickdl instead.
        if (download != null) {
            Intent intent = new Intent(getActivity(), Dialog_Clickdl.class);
            intent.putExtra("statu_dl", download.status);
            intent.putExtra("id_file", data.getUuid());
            intent.putExtra("name_file", data.getTitle());
            startActivityForResult(intent, REQUEST_CLICK_DOWNLOAD);
            return;
        }
        start_download(data);
    }

    public void start_download(Obj_Data data) {
        // Checking the connection here also covers a restart from Dialog_Clickdl when no download
        // is registered.
        if (!Global.NetworkConnection()) {
            Toast.makeText(getActivity(), R.string.check_net, Toast.LENGTH_SHORT).show();
            return;
        }
        // The expected size goes to FileDownloader along with this fragment as listener, so
        // onProgress, onDone and onFailed report back here.
        FileDownloader download = FileDownloader.start(retrofitApiInterface, data.getUuid(), token(data), stored_file(data),
                Long.parseLong(data.getFile().getSize()), this);
        show_progress(download);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled dialogs, other request codes and empty results are ignored.
        if (requestCode != REQUEST_CLICK_DOWNLOAD || resultCode != Activity.RESULT_OK || data == null)
            return;
        String id = data.getStringExtra("id_file");
        Obj_Data file = find(id);
        FileDownloader download = FileDownloader.get(id);
        // Action 1 resumes the download or starts a new one, 2 pauses or resumes it according to
        // status_file, 3 cancels it, and 4 deletes the stored file.
        switch (data.getIntExtra("type_do", 0)) {
            case 1:
                // When the registry no longer holds the download, it is started again from scratch
                // as long as the file is still in the list.
                if (download != null)
                    download.resume();
                else if (file != null)
                    start_download(file);
                break;
            case 2:
                if (download != null) {
                    // The dialog sends the status it wants: STATUS_PAUSED pauses the download, and
                    // any other value resumes it.
                    if (data.getIntExtra("status_file", 0) == FileDownloader.STATUS_PAUSED)
                        download.pause();
                    else
                        download.resume();
                    show_progress(download);
                }
                break;
            case 3:
                if (download != null) {
                    download.cancel();
                    Toast.makeText(getActivity(), "دانلود حذف شد", Toast.LENGTH_SHORT).show();
                }
                // The header button is reset even when no download was found, as long as the
                // cancelled file is the selected one.
                if (file != null && listinfo.indexOf(file) == selectedIndex)
                    set_download_text(getString(R.string.download_file));
                break;
            case 4:
                if (file != null)
                    delete_file(file);
                break;
        }
    }

    /**
     * A linear search that returns the first file with this uuid, or null once the list no longer
     * holds it, for example after a reload.
     */
    public Obj_Data find(String id) {
        for (Obj_Data data : listinfo)
            if (data.getUuid().equals(id))
                return data;
        return null;
    }

    public void delete_file(Obj_Data data) {
        // Deletes the stored file, then its DbAdapter row, then resets the row's status so the
        // adapter redraws it as not downloaded.
        stored_file(data).delete();
        dbAdapter.open();
        dbAdapter.DELETE_BYID_File(data.getUuid());
        dbAdapter.close();
        data.setStatus(-1);
        adapter.notifyDataSetChanged();
        // The header is switched back to not downloaded only when the deleted file is the one on
        // display.
        if (listinfo.indexOf(data) == selectedIndex)
            host.show_downloaded_ornot(false, type_file);
    }

    public void set_download_text(String text) {
        // Each file type has its own button id in the host layout; if the host layout lacks it,
        // findViewById returns null and nothing changes.
        int id = type_file == 1 ? R.id.tv_download : type_file == 2 ? R.id.tv_download_voice : R.id.tv_download_pdf;
        TextView button = host.findViewById(id);
        if (button != null)
            button.setText(text);
    }

    public void show_progress(FileDownloader download) {
        Obj_Data data = find(download.id);
        // Progress for files that are not on display, or no longer in the list, is ignored.
        if (data == null || listinfo.indexOf(data) != selectedIndex)
            return;
        if (download.status == FileDownloader.STATUS_PAUSED)
            set_download_text(getString(R.string.download_paused));
        else
            set_download_text(getString(R.string.downloading_percent, download.percent));
    }

    @Override
    public void onProgress(FileDownloader download, int percent) {
        // Callbacks can arrive after the fragment is detached, when getString would throw
        // IllegalStateException, so they are dropped then.
        if (isAdded())
            show_progress(download);
    }

    @Override
    public void onDone(FileDownloader download) {
        Obj_Data data = find(download.id);
        // The file must still be in the list and the fragment attached before the row and header
        // are touched.
        if (data == null || !isAdded())
            return;
        // The database row is written before the row's status changes, so the download is stored
        // even if the redraw fails.
        record_download(data);
        data.setStatus(2);
        adapter.notifyDataSetChanged();
        Toast.makeText(getActivity(), "دانلود کامل شد", Toast.LENGTH_SHORT).show();
        // The header's button and downloaded state change only when the finished file is the one
        // on display.
        if (listinfo.indexOf(data) == selectedIndex) {
            set_download_text(getString(R.string.download_file));
            host.show_downloaded_ornot(true, type_file);
        }
    }

    @Override
    public void onFailed(FileDownloader download) {
        // The toast is skipped once the fragment is detached because getActivity would be null.
        if (!isAdded())
            return;
        Toast.makeText(getActivity(), "خطا در دانلود فایل", Toast.LENGTH_SHORT).show();
        Obj_Data data = find(download.id);
        if (data != null && listinfo.indexOf(data) == selectedIndex)
            set_download_text(getString(R.string.download_file));
    }

    /**
     * The stored file's row in DbAdapter (files), as the list's downloaded rows record it.
     */
    public void record_download(Obj_Data data) {
        // Duplicates are detected by the decrypted link, so repeated calls, for example on every
        // voice play, insert only once.
        String token = token(data);
        dbAdapter.open();
        if (dbAdapter.getIdFileMediaByLink(token) == 0) {
            Obj_File obj_file = new Obj_File();
            obj_file.setName(data.getTitle());
            obj_file.setStatus(2);
            obj_file.setToken(token);
            obj_file.setImg(data.getImagePath());
            obj_file.setName_course(model_course.get_title());
            obj_file.setName_train(model_train.get_title());
            obj_file.setId_course(model_course.get_uuid());
            obj_file.setSize(data.getFile().getSize());
            obj_file.setTime(data.getFile().getTime());
            obj_file.setType(data.getFile().getType());
            obj_file.setId(data.getUuid());
            obj_file.setId_train(model_train.get_uuid());
            obj_file.setImg_train(model_train.get_image_path());
            obj_file.setSort(data.getSort());
            obj_file.setCourse_img(model_course.get_image_path());
            obj_file.setUser_id(sharedPreference.get_uuid());
            // The file price is stored as a number, so "0" gives 0 and "-2" gives -2; a
            // non-numeric price throws NumberFormatException.
            obj_file.setIs_free(Integer.parseInt(data.getPrice()));
            dbAdapter.INSERT_Files(obj_file);
        }
        dbAdapter.close();
    }
    //endregion

    //region play
    public void play(int position) {
        // A position of -1, which is what indexOf gives for a file that is not in the list, plays
        // nothing.
        if (position < 0)
            return;
        Obj_Data data = listinfo.get(position);
        if (type_file == 1) {
            // Video plays inside the host's player from the decrypted link, without leaving the
            // page.
            host.play_video(token(data), data.getUuid());
        } else if (type_file == 2) {
            // A voice file gets its database row before the player opens, along with the current
            // class id in preferences.
            record_download(data);
            sharedPreference.setIdClassCurrent(product_uuid);
            Intent intent = new Intent(getActivity(), Act_PlayFile.class);
            intent.putExtra("idfile", data.getUuid());
            intent.putExtra("course_uuid", product_uuid);
            intent.putExtra("course_img", model_course.get_image_path());
            intent.putExtra("train_img", model_train.get_image_path());
            startActivity(intent);
        } else {
            open_pdf(data);
        }
    }

    /**
     * A pdf is decrypted into the app's files and handed to a viewer app.
     */
    public void open_pdf(Obj_Data data) {
        try {
            // The decrypted copy goes under the app's files directory in pdf_temp, named like the
            // stored file plus ".pdf".
            File plain = new File(new File(getActivity().getFilesDir(), "pdf_temp"), Global.namefileEncrtput(token(data)) + ".pdf");
            FileCrypt.decrypt(stored_file(data), plain);
            // The viewer app gets a content Uri from FileProvider under the authority package name
            // + ".fileProvider", together with read permission.
            Uri uri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".fileProvider", plain);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/pdf");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(), "برنامه ای برای نمایش فایل PDF یافت نشد", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "مشکل در تجزیه فایل", Toast.LENGTH_SHORT).show();
        }
    }
    //endregion

    /**
     * Tells the server a file was watched (file-watch/send), so the course's learning status
     * follows; the page keeps the same watch in DbAdapter.
     */
    public void send_watch(String file_id, String time, String start_date, String end_date) {
        // No report is sent for a null file, a guest or no connection; such watches are dropped
        // here.
        if (file_id == null || !sharedPreference.isLoggedIn() || !Global.NetworkConnection())
            return;
        JsonObject watch = new JsonObject();
        watch.addProperty("id_file", file_id);
        watch.addProperty("time", time);
        watch.addProperty("type_file", type_file);
        watch.addProperty("start_date", start_date);
        watch.addProperty("end_date", end_date);
        // The endpoint takes a collection of watches, so this single watch is sent as a
        // one-element JSON array string.
        JsonArray collection = new JsonArray();
        collection.add(watch);
        retrofitApiInterface.setfile_watch(sharedPreference.get_api_token(), sharedPreference.get_uuid(), collection.toString(), 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        // Only a 401 answer is acted on, by logging out; other answers and errors
                        // are ignored apart from a printed trace.
                        if (response.code() == 401) {
                            SetLogOut();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void show_payment(String uuid_value, String course_uuid, String price, String type_param) {
        // The wallet option gets course_uuid as product_uuid, which is null for a course purchase;
        // the online option receives no product uuid.
        View view = getLayoutInflater().inflate(R.layout.bottomsheetpayment, null);
        view.findViewById(R.id.tv_pay_bag).setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), Dialog_Codeoffe_wallet.class);
            intent.putExtra("uuid_value", uuid_value);
            intent.putExtra("product_uuid", course_uuid);
            intent.putExtra("price", price);
            intent.putExtra("type_param", type_param);
            startActivity(intent);
        });
        view.findViewById(R.id.tv_pay_online).setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), Dialog_Codeoff.class);
            intent.putExtra("uuid_value", uuid_value);
            intent.putExtra("price", price);
            intent.putExtra("type_param", type_param);
            startActivity(intent);
        });
        mBottomSheetDialog = new BottomSheetDialog(getActivity(), 0);
        mBottomSheetDialog.setContentView(view);
        mBottomSheetDialog.show();
    }

    @Override
    public void SetLogOut() {
        // The logout request goes through the presenter, but local logout and the restart do not
        // wait for its answer.
        presenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId_2(), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(getActivity(), Splash.class);
        // Clearing the task drops this page and everything beneath it, so Splash starts a fresh
        // stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void Responce_logout(Ser_Status_Change ser_status_change) {
        // Every logout outcome clears the session again, so a late answer cannot leave stale login
        // data behind.
        sharedPreference.logoutUser();
    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
        sharedPreference.logoutUser();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change ser_status_change) {
        sharedPreference.logoutUser();
    }

    @Override
    public void showWait_logout() {
    }

    @Override
    public void removeWait_logout() {
    }
}
