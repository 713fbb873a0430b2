/*
 * Shows one voice post: its title, rich-text description and file size, plus either a download or
 * a play button depending on whether a local copy of the expected length exists. The post must be
 * supplied through setMessage before the view is created, since onCreateView and every click
 * handler read it. Download passes the server path and a derived local name to Dialog_Downloading.
 * Play stores link data in shared preferences and opens Dialog_Play_Voice, but first asks to pause
 * PlayerService when that service runs and Global.isplaying is set. The confirm callback then
 * opens the voice or video player according to the media type it was given.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Hashtag.Fragment;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.io.File;

import garvidor.companyapp.practicalmanagement.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.practicalmanagement.Base_Partion.Channel.Dialog.Dialog_Downloading;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.adapter.Adapter_Carets;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Play_Voice;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.CustomTextView;
import garvidor.companyapp.practicalmanagement.Component.Dialog_Custom;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Component.RichText;
import garvidor.companyapp.practicalmanagement.R;
import garvidor.companyapp.practicalmanagement.Service.PlayerService;

public class Fragment_SingleVoicePostHashtag extends Fragment {

    /**
     * Bound by id from the inflated layout; they are usable only between onCreateView and
     * onDestroyView, where unbind sets them back to null.
     */
    @BindView(R.id.tv_download)
    CustomTextView tvDownload;

    @BindView(R.id.tv_play)
    CustomTextView tvPlay;

    @BindView(R.id.tv_Content)
    RichText tvContent;

    @BindView(R.id.tv_post_title)
    CustomTextView tvPostTitle;
    @BindView(R.id.tv_fileSize)
    CustomTextView tvFileSize;

    /**
     * Post shown by this fragment; newInstance does not put it in the arguments, so the creator
     * has to call setMessage before the view is built.
     */
    Obj_Message message;
    private boolean isplaying;
    Dialog_Custom Dialog_CustomeInst;
    /**
     * Created in onCreateView and used by the click handlers to write the link name and path, and
     * by the dialog to read the base file URL.
     */
    public ClsSharedPreference sharedPreference;
    /**
     * Copied from the dialog_stopservice argument so the confirm callback can branch on it; it
     * handles voice, video_online and video.
     */
    private String mediaType ;
    Adapter_Carets adapter_carets;
    /**
     * Holds the binding from the last bind in onCreateView so onDestroyView can release the view
     * fields.
     */
    private Unbinder unbinder;

    /***
     * unbind butter knife from every view
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields; a second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }

    /**
     * Asks whether to stop playback; on confirm it pauses PlayerService and then opens the player
     * for the given media type, while cancel only dismisses the dialog.
     */
    private void dialog_stopservice(final String voice, final String file_url) {
        mediaType = voice;
        Dialog_CustomeInst = new Dialog_Custom(getContext(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Dialog_CustomeInst.dismiss();
                // Checked again when the user confirms, so the pause action is sent only if the
                // service still runs at that moment.
                if (isMyServiceRunning(PlayerService.class)) {
                    Intent intentStop = new Intent(getContext(), PlayerService.class);
                    intentStop.setAction("garvidor.company.practicalmanagement.component.action.pause_channel");
                    getContext().startService(intentStop);
                }
                // Any type other than the three below only dismisses the dialog and pauses the
                // service, without opening a player.
                if (mediaType.equals("voice")) {
                    Intent intent = new Intent(getContext(), Dialog_Play_Voice.class);
                    intent.putExtra("type_voice", "chat");

                    getContext().startActivity(intent);
                } else if (mediaType.equals("video_online")) {
                    Intent intent = new Intent(getContext(), Act_VideoPlayer.class);
                    // An online video gets the base file URL from preferences put in front of
                    // file_url and player type 1, while a local video below passes file_url
                    // unchanged with type 2.
                    intent.putExtra("file_name", sharedPreference.get_file_url() + file_url);
                    intent.putExtra("type", 1);
                    getContext().startActivity(intent);
                } else if (mediaType.equals("video")) {
                    Intent intent = new Intent(getContext(), Act_VideoPlayer.class);
                    intent.putExtra("file_name", file_url);
                    intent.putExtra("type", 2);
                    getContext().startActivity(intent);
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
            }
        });
        // Title, message and the confirm and cancel labels are fixed Persian texts.
        Dialog_CustomeInst.setTitle("توقف پخش");
        Dialog_CustomeInst.setMessag("پخش فایل صوتی متوقف شود؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setCancelText("نه،ادامه بده");

        Dialog_CustomeInst.show();
    }

    /**
     * check service running
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        // Compares the fully qualified class name with each running service that ActivityManager
        // reports; Integer.MAX_VALUE asks for the whole list, and the first match returns true.
        ActivityManager manager = (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The bundle stays empty, so the post is never restored from arguments.
     */
    public static Fragment_SingleVoicePostHashtag newInstance() {
        Bundle args = new Bundle();

        Fragment_SingleVoicePostHashtag fragment = new Fragment_SingleVoicePostHashtag();
        fragment.setArguments(args);
        return fragment;
    }
    public Obj_Message getMessage() {
        return message;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        View v = inflater.inflate(R.layout.single_voice_post_hashtag, container, false);


        ButterKnife.bind(this, v);
        sharedPreference = new ClsSharedPreference(getContext());

        // The size field is a string parsed as an int; a non-numeric or out-of-range value throws
        // NumberFormatException here.
        tvFileSize.setText(" حجم:" + Global.humanReadableByteCountMg(Integer.valueOf(getMessage().getFile().getSize()), false));

        //check_downloaded
        String Full_Address_Voice = Global.namefileEncrtput(getMessage().getFile().getPath());
        // Looks for the local copy in the channel directory under the name derived from the server
        // path, the same name handed to the downloader.
        File f_v = new File(Global.GET_DIRECTORY_FILE_CHANNEL + "/" + Full_Address_Voice);

        // A file counts as downloaded only if its length equals the reported size, so a partial
        // file of 40000 bytes against a size of 52000 keeps the download button visible.
        if (f_v.exists() && f_v.length() == Integer.valueOf(getMessage().getFile().getSize())) {
            tvDownload.setVisibility(View.GONE);
            tvPlay.setVisibility(View.VISIBLE);
        } else {
            tvDownload.setVisibility(View.VISIBLE);

            tvPlay.setVisibility(View.GONE);

        }

        tvPostTitle.setText(getMessage().getTitle());
        tvContent.setRichText(getMessage().getDescription());


        tvDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The download click stores the plain file name as the link name and the derived
                // local name as the voice comment link.
                sharedPreference.setLinkName(getMessage().getFile().getName());
                sharedPreference.setLinkVoiceComment(Global.namefileEncrtput(getMessage().getFile().getPath()));


                // The server path goes out as link, the derived name as name_file, and the post
                // title as both text and channel_name.
                Intent intent = new Intent(getContext(), Dialog_Downloading.class);
                intent.putExtra("link", getMessage().getFile().getPath());
                intent.putExtra("name_file", Global.namefileEncrtput(getMessage().getFile().getPath()));
                intent.putExtra("text", getMessage().getTitle());
                intent.putExtra("channel_name", getMessage().getTitle());
                getContext().startActivity(intent);
            }
        });

        tvPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The play click stores the derived local name as the link name and the server
                // path as the voice comment link, then opens the player directly or through the
                // stop dialog.
                sharedPreference.setLinkName(Global.namefileEncrtput(getMessage().getFile().getPath()));
                sharedPreference.setLinkVoiceComment(getMessage().getFile().getPath());


                // The confirmation appears only when the service is running and playing;
                // otherwise the player opens directly.
                if (isMyServiceRunning(PlayerService.class) && Global.isplaying) {
                    // The voice branch of the dialog ignores file_url, so an empty string is
                    // passed.
                    dialog_stopservice("voice", "");

                } else {
                    Intent intent = new Intent(getContext(), Dialog_Play_Voice.class);
                    intent.putExtra("type_voice", "chat");
                    getContext().startActivity(intent);
                }
            }
        });

        /***
         * this line should be on bottom end onCreateView
         */
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    /**
     * Must be called before the fragment creates its view.
     */
    public void setMessage(Obj_Message message) {
        this.message = message;
    }


}
