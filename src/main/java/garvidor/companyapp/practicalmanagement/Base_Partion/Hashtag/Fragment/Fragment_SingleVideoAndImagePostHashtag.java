/*
 * Shows one post whose attached file is either a picture or a playable file, together with its
 * title, rich-text description and a horizontal row of tags. The caller sets the message with
 * setMessage before the view is created. onCreateView binds the views, builds the tag row, then
 * branches on the file type. Type 0 shows the picture and opens the picture viewer on tap. Any
 * other type shows the file size and either a Download or a Play button, depending on whether a
 * complete local copy exists. Play checks isMyServiceRunning and, while the player service is
 * playing, goes through dialog_stopservice, which pauses the service before opening the player.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Hashtag.Fragment;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.practicalmanagement.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.practicalmanagement.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.practicalmanagement.Base_Partion.Channel.Dialog.Dialog_Downloading;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model.Obj_Carets;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.adapter.Adapter_Carets;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Play_Voice;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.CustomTextView;
import garvidor.companyapp.practicalmanagement.Component.Dialog_Custom;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Component.GridSpacingItemDecoration;
import garvidor.companyapp.practicalmanagement.Component.RichText;
import garvidor.companyapp.practicalmanagement.R;
import garvidor.companyapp.practicalmanagement.Service.PlayerService;

public class Fragment_SingleVideoAndImagePostHashtag extends Fragment {



    /**
     * Created in onCreateView. It supplies the base file URL that is prefixed to server paths, and
     * it stores the last chosen link name and path.
     */
    public ClsSharedPreference sharedPreference;
    @BindView(R.id.iv_cover_video)
    public ImageView ivCoverVideo;
    @BindView(R.id.tv_post_title)
    public CustomTextView tvPostTitle;
    @BindView(R.id.tv_fileSize)
    public CustomTextView tvFileSize;
    @BindView(R.id.tv_download)
    public CustomTextView tvDownload;
    @BindView(R.id.tv_play)
    public CustomTextView tvPlay;
    @BindView(R.id.tv_Content)
    public RichText tvContent;
    @BindView(R.id.rv_hashtag)
    public RecyclerView rvHashtag;

    public Obj_Message message;
    /**
     * Confirmation dialog built by dialog_stopservice. It is kept in a field so its own button
     * listeners can dismiss it.
     */
    public Dialog_Custom Dialog_CustomeInst;
    /**
     * Set by dialog_stopservice and read only when the user confirms, where it picks which screen
     * opens.
     */
    public String fileType;
    public boolean isplaying;
    /**
     * Copy of the message's tags given to the tag adapter. It is rebuilt each time
     * setUpRecyclerHashtag runs.
     */
    public List<Obj_Carets> carets;
    public Adapter_Carets adapter_carets;
    public Global.RtlGridLayoutManager layoutManager;

    /**
     * Asks whether current playback should stop. On confirm it pauses PlayerService if that
     * service is running, then opens a screen chosen by type. "voice" opens Dialog_Play_Voice.
     * "video_online" opens the player with the base URL prefixed to path and type 1. "video"
     * passes path unchanged with type 2. Any other type only pauses. Cancel just closes the
     * dialog.
     */
    private void dialog_stopservice(String type, String path) {
        fileType=type;
        Dialog_CustomeInst = new Dialog_Custom(getContext(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();

                // The pause is sent as an action intent through startService. Because the service
                // is already running, the intent reaches that running instance.
                if(isMyServiceRunning(PlayerService.class))
                {
                    Intent i=new Intent(getContext(), PlayerService.class);
                    i.setAction("garvidor.company.practicalmanagement.component.action.pause_channel");
                    getContext().startService(i);
                }



                if (fileType.equals("voice")) {
                    Intent i = new Intent(getContext(), Dialog_Play_Voice.class);
                    i.putExtra("type_voice", "chat");
                    getContext().startActivity(i);

                } else if (fileType.equals("video_online")) {
                    Intent i = new Intent(getContext(), Act_VideoPlayer.class);
                    i.putExtra("file_name", sharedPreference.get_file_url() + path);
                    i.putExtra("type", 1);
                    getContext().startActivity(i);

                } else if (fileType.equals("video")) {
                    Intent intent = new Intent(getContext(), Act_VideoPlayer.class);
                    intent.putExtra("file_name", path);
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


        Dialog_CustomeInst.setTitle("توقف پخش");
        Dialog_CustomeInst.setMessag("پخش فایل صوتی متوقف شود؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setCancelText("نه،ادامه بده");
        Dialog_CustomeInst.show();
    }

    /**
     * Walks every running service the system reports and matches on the fully qualified class
     * name. Integer.MAX_VALUE places no limit on the list size. Returns false when nothing
     * matches.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public Fragment_SingleVideoAndImagePostHashtag() {
        // Required empty public constructor
    }

    /**
     * The bundle stays empty, so the message reaches the fragment only through setMessage.
     */
    public static Fragment_SingleVideoAndImagePostHashtag newInstance() {
        Bundle args = new Bundle();
        Fragment_SingleVideoAndImagePostHashtag fragment = new Fragment_SingleVideoAndImagePostHashtag();
        fragment.setArguments(args);
        return fragment;
    }

    public Obj_Message getMessage() {
        return message;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.single_video_picture_post_hashtag, container, false);
        // Binding has to come first, because setUpRecyclerHashtag and both branches below use the
        // bound fields.
        ButterKnife.bind(this, view);
        Obj_Message object = getMessage();
        // Created before any Glide load or click listener, since they all read the base file URL
        // or store links through it.
        sharedPreference = new ClsSharedPreference(getContext());
        // Needs rvHashtag bound and the message already set.
        setUpRecyclerHashtag();
        // Type 0 is handled as a picture: both buttons are hidden and tapping the cover opens the
        // picture viewer. Every other type takes the file branch.
        if (getMessage().getFile().getType() == 0) {
            tvDownload.setVisibility(View.GONE);
            tvPlay.setVisibility(View.GONE);
            tvPostTitle.setText(getMessage().getTitle());
            tvContent.setRichText(getMessage().getDescription());
            Glide
                    .with(getActivity())
                    .load(sharedPreference.get_file_url() + getMessage().getFile().getPath())
                    .placeholder(R.drawable.ic_placholder)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivCoverVideo);

            ivCoverVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The viewer gets a one-item list holding the file path, with img_count 1 and
                    // img_position 1.
                    ArrayList<String> listpic = new ArrayList<>();
                    listpic.add(getMessage().getFile().getPath());
                    Intent intent = new Intent(getContext(), Act_ShowPic_adpter.class);
                    intent.putExtra("img_count", 1);
                    intent.putExtra("img_position", 1);
                    intent.putStringArrayListExtra("img_url", listpic);

                    getContext().startActivity(intent);
                }
            });

        } else {
            // The size arrives as a string and is parsed with Integer.valueOf before formatting,
            // so a non-numeric size throws NumberFormatException here.
            tvFileSize.setText(" حجم:" + Global.humanReadableByteCountMg(Integer.valueOf(getMessage().getFile().getSize()), false));
            // The local copy is looked up in the channel directory under the name that
            // namefileEncrtput derives from the server path. The play and download listeners use
            // that same derived name.
            String nameD = Global.namefileEncrtput(getMessage().getFile().getPath());
            File file = new File(Global.GET_DIRECTORY_FILE_CHANNEL + "/" + nameD);
            if (file.exists()) {
                // A file counts as complete only when its byte length equals the advertised size.
                // With size 2048000, a 2048000-byte file shows Play, while a 900000-byte partial
                // file or a missing file shows Download. Visibility is decided only here, when the
                // view is created.
                if (file.length() == Integer.valueOf(getMessage().getFile().getSize())) {
                    tvDownload.setVisibility(View.GONE);
                    tvPlay.setVisibility(View.VISIBLE);
                } else {
                    tvDownload.setVisibility(View.VISIBLE);
                    tvPlay.setVisibility(View.GONE);
                }
            } else {
                tvDownload.setVisibility(View.VISIBLE);
                tvPlay.setVisibility(View.GONE);
            }
            tvPostTitle.setText(getMessage().getTitle());
            tvContent.setRichText(getMessage().getDescription());
            Glide
                    .with(getContext())
                    .load(sharedPreference.get_file_url() + getMessage().getFile().getPath())
                    .placeholder(R.drawable.ic_placholder)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivCoverVideo);

            tvPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Both the play and download listeners record the derived file name and the
                    // server path in shared preferences before leaving this screen.
                    sharedPreference.setLinkName(Global.namefileEncrtput(getMessage().getFile().getPath()));
                    sharedPreference.setLinkVoiceComment(getMessage().getFile().getPath());

                    // A running player is interrupted through the dialog only when it is playing.
                    // Otherwise the video opens directly.
                    if(isMyServiceRunning(PlayerService.class) && Global.isplaying)
                    {
                        // Passes the derived local name with type "video". After confirmation the
                        // player therefore receives type 2 and the same name as on the direct path
                        // below.
                        dialog_stopservice("video",Global.namefileEncrtput(getMessage().getFile().getPath()));
                    }else {

                        // Type 2 with the bare derived name, the same pair that the "video" branch
                        // of dialog_stopservice sends.
                        Intent i = new Intent(getContext(), Act_VideoPlayer.class);
                        i.putExtra("file_name", Global.namefileEncrtput(getMessage().getFile().getPath()));
                        i.putExtra("type", 2);
                        getContext().startActivity(i);
                    }
                }
            });

            tvDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    sharedPreference.setLinkName(Global.namefileEncrtput(getMessage().getFile().getPath()));
                    sharedPreference.setLinkVoiceComment(getMessage().getFile().getPath());

                    // The downloader gets the server path as link and the derived name as
                    // name_file, and the post title fills both text and channel_name.
                    Intent i = new Intent(getContext(), Dialog_Downloading.class);
                    i.putExtra("link", getMessage().getFile().getPath());
                    i.putExtra("name_file", Global.namefileEncrtput(getMessage().getFile().getPath()));
                    i.putExtra("text", getMessage().getTitle());
                    i.putExtra("channel_name", getMessage().getTitle());
                    getContext().startActivity(i);
                }
            });
        }

        tvContent.setOnRichTextImageClickListener(new RichText.OnRichTextImageClickListener() {
            @Override
            public void imageClicked(List<String> imageUrls, int position) {
                // putStringArrayListExtra needs an ArrayList, so the URLs from the listener's List
                // are copied. The viewer gets the image count, the URLs and the tapped position as
                // reported.
                ArrayList<String> imageList=new ArrayList<>();
                for (int i = 0; i <imageUrls.size() ; i++) {
                    imageList.add(imageUrls.get(i));
                }

                Intent intent = new Intent(getContext(), Act_ShowPic_adpter.class);
                intent.putExtra("img_count", imageUrls.size());
                intent.putExtra("img_position", position);
                intent.putStringArrayListExtra("img_url", imageList);
                startActivity(intent);
            }
        });
        return view;
    }

    public void setMessage(Obj_Message message) {
        this.message = message;
    }


    /**
     * Lays the tags out in a single horizontal row, using a right-to-left grid layout manager with
     * span count 1 in horizontal orientation.
     */
    public void setUpRecyclerHashtag() {
        carets = new ArrayList<>();
        rvHashtag.setHasFixedSize(true);
        rvHashtag.setNestedScrollingEnabled(true);
        rvHashtag.setLayoutManager(new Global.RtlGridLayoutManager(getContext(), 1, RecyclerView.HORIZONTAL, false));
        rvHashtag.addItemDecoration(new GridSpacingItemDecoration(2, 3, true));
        // Tags are copied one by one into the new carets list. An empty tag list gives an empty
        // row.
        for (int i = 0; i < getMessage().getTags().size(); i++) {
            carets.add(getMessage().getTags().get(i));
        }

        adapter_carets = new Adapter_Carets(getContext(), "file");
        adapter_carets.setData(carets);
        rvHashtag.setAdapter(adapter_carets);
    }
}
