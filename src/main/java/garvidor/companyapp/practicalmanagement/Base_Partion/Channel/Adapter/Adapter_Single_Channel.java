/*
 * Feeds a channel's posts into a RecyclerView, assigning one of five row kinds from each post's
 * file: text when the file path is null, picture, video or voice by file type, and date for any
 * other type. Callers pass the list, screen width and channel id to setData and a vote callback to
 * setListener before rows are bound or tapped. onCreateViewHolder inflates the layout for the kind
 * and onBindViewHolder fills it with tags, counters, vote buttons, comment access and media
 * actions. Play taps go through a confirmation dialog that can pause the running PlayerService
 * before a player opens.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Channel.Adapter;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.practicalmanagement.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.practicalmanagement.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.practicalmanagement.Base_Partion.Channel.Activity.ChannelComment.Act_ChannelComment;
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

/**
 * Typed on the base ViewHolder so one adapter can return the five holder classes; onBindViewHolder
 * tells them apart with instanceof checks.
 */
public class Adapter_Single_Channel extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Context used to inflate rows, read colors, query running services and start each activity
     * and dialog the rows open.
     */
    public Context continst;
    /**
     * Preferences wrapper built from continst; it supplies the file URL prefix for remote images
     * and video and stores the link name and path of the file a row is about to download or play.
     */
    public ClsSharedPreference sharedPreference;
    /**
     * Row kinds returned by getItemViewType and switched on in onCreateViewHolder; the numbers
     * only need to be distinct.
     */
    public static final int VIEW_TEXT_ITEM = 1;
    public static final int VIEW_PICTURE_ITEM = 2;
    public static final int VIEW_VIDEO_ITEM = 3;
    public static final int VIEW_VOICE_ITEM = 4;
    public static final int VIEW_DATE_ITEM = 5;
    /**
     * Posts currently shown; setData stores the caller's list itself, so removeItem and clear
     * change the caller's list too.
     */
    public List<Obj_Message> listinfo;
    /**
     * Receiver of like and dislike taps; it is called directly from the click handlers, so
     * setListener must run before any vote button is tapped.
     */
    public onClick listener;
    public Animation pulse;
    public int max_upload;
    public boolean vote_up = false;
    public boolean vote_down = false;
    public int id_post;
    public ProgressDialog mProgressDialog;
    public final static int DIALOG_DOWNLOAD_PROGRESS = 0;
    /**
     * Screen width from setData; only the voice rows use it, to size rlDl.
     */
    public int screenWidth;
    /**
     * Holds the channelUuid passed to setData; download taps forward it as the channel_name extra.
     */
    public String channelName;
    /**
     * Confirmation dialog most recently built by dialog_stopservice; its OK and cancel handlers
     * dismiss it through this field.
     */
    public Dialog_Custom Dialog_CustomeInst;
    /**
     * Media kind of the pending confirmation, read by the dialog's OK handler when it fires.
     */
    public String mediaType;
    /**
     * Tag adapter and tag list of the row bound last; each bind replaces both, so after binding
     * they describe only the most recent row, while each row's inner list keeps its own adapter.
     */
    public Adapter_Carets adapter_carets;
    public List<Obj_Carets> carets;

    /**
     * Vote callback: vote is 1 from the like area and -1 from the dislike area, and the tapped
     * layout and its progress indicator are passed along for the receiver to update.
     */
    public interface onClick {
        void OnclickLikeDislike(int position, List<Obj_Message> listinfo, RelativeLayout relativelayout, AVLoadingIndicatorView progress, int vote);
    }

    // Asks whether to pause the running player before opening the chosen media.
    private void dialog_stopservice(int position, String mediaVoice, String nameFile) {
        // Stored in a field that the OK handler reads when tapped, not when the dialog is built.
        mediaType = mediaVoice;
        // The first handler runs on OK and the second on cancel; both dismiss the dialog through
        // Dialog_CustomeInst, which is assigned before either can fire.
        Dialog_CustomeInst = new Dialog_Custom(continst, v -> {

            Dialog_CustomeInst.dismiss();
            // The pause request is sent only if PlayerService is still running when OK is tapped,
            // since it may have stopped while the dialog was open.
            if (isMyServiceRunning(PlayerService.class)) {
                Intent startIntent = new Intent(continst, PlayerService.class);
                // The pause request is identified only by this action string on an explicit intent
                // to PlayerService.
                startIntent.setAction("garvidor.company.practicalmanagement.component.action.pause_channel");
                continst.startService(startIntent);
            }

            Intent intent2;
            // voice opens the voice dialog in chat mode; video_online prefixes the stored file URL
            // to nameFile and passes type 1; video passes nameFile as is with type 2; any other
            // kind closes the dialog without opening anything. For example, kind video with
            // nameFile abc gives file_name abc and type 2.
            if (mediaType.equals("voice")) {
                intent2 = new Intent(continst, Dialog_Play_Voice.class);
                intent2.putExtra("type_voice", "chat");
            } else if (mediaType.equals("video_online")) {
                intent2 = new Intent(continst, Act_VideoPlayer.class);
                intent2.putExtra("file_name", sharedPreference.get_file_url() + nameFile);
                intent2.putExtra("type", 1);
            } else if (mediaType.equals("video")) {
                intent2 = new Intent(continst, Act_VideoPlayer.class);
                intent2.putExtra("file_name", nameFile);
                intent2.putExtra("type", 2);
            } else {
                return;
            }

            continst.startActivity(intent2);
        }, v -> Dialog_CustomeInst.dismiss());

        // Title, message and button labels are set before show so the dialog appears with its
        // final text.
        Dialog_CustomeInst.setTitle("توقف پخش");
        Dialog_CustomeInst.setMessag("پخش فایل صوتی متوقف شود؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setCancelText("نه،ادامه بده");
        Dialog_CustomeInst.show();
    }

    /**
     * Walks the running-services list and returns true on the first entry whose class name equals
     * serviceClass; an empty list gives false. On newer Android versions this list holds only the
     * app's own services, which still covers PlayerService.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager longRunServ = (ActivityManager) continst.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo services : longRunServ.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(services.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the context and preferences are set here; listinfo stays null until setData, so the
     * adapter must not be attached before then.
     */
    public Adapter_Single_Channel(Context continst) {
        this.continst = continst;
        sharedPreference = new ClsSharedPreference(continst);
    }

    /**
     * Replaces the shown list, screen width and channel id but does not notify, so the caller must
     * call notifyDataSetChanged or attach the adapter afterwards.
     */
    public void setData(List<Obj_Message> newlist, int getScreenWidth, String channelUuid) {
        listinfo = newlist;
        screenWidth = getScreenWidth;
        channelName = channelUuid;
    }

    /**
     * Drops the post at position from listinfo; an index outside the list throws from List.remove.
     * Both notifications are sent, the full refresh first.
     */
    public void removeItem(int position) {
        listinfo.remove(position);
        notifyDataSetChanged();
        notifyItemRemoved(position);
    }

    /**
     * Empties listinfo, the caller's own list, without notifying the RecyclerView.
     */
    public void clear() {
        listinfo.clear();
    }

    /**
     * Returns the live list, not a copy; changes to it show up after the next notify.
     */
    public List<Obj_Message> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        // Reads listinfo directly, so it throws if setData has never been called.
        return listinfo.size();
    }

    @Override
    public int getItemViewType(int position) {

        // The file path decides first: null means a text post. Otherwise the file type picks the
        // row, for example type 1 gives VIEW_VIDEO_ITEM and type 7 falls through to
        // VIEW_DATE_ITEM. getFile() must not return null, because it is dereferenced before any
        // check.
        if (listinfo.get(position).getFile().getPath() == null) {
            return VIEW_TEXT_ITEM;
        } else {
            if (listinfo.get(position).getFile().getType() == 0) {
                return VIEW_PICTURE_ITEM;
            } else if (listinfo.get(position).getFile().getType() == 1) {
                return VIEW_VIDEO_ITEM;
            } else if (listinfo.get(position).getFile().getType() == 2) {
                return VIEW_VOICE_ITEM;
            } else {
                return VIEW_DATE_ITEM;
            }
        }
    }

    /**
     * Sets the vote callback; replacing it affects rows bound earlier too, as their handlers read
     * the field when tapped.
     */
    public void setListener(onClick liste) {
        listener = liste;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;
        // Each kind inflates its own layout without attaching it to parent, as RecyclerView adds
        // the row itself.
        switch (viewType) {
            case VIEW_TEXT_ITEM:
                v = LayoutInflater.from(continst).inflate(R.layout.item_channel_text, parent, false);
                return new Adapter_Single_Channel.ViewHolderText(v);
            case VIEW_PICTURE_ITEM:
                v = LayoutInflater.from(continst).inflate(R.layout.item_channel_img, parent, false);
                return new Adapter_Single_Channel.ViewHolderPicture(v);
            case VIEW_VIDEO_ITEM:
                v = LayoutInflater.from(continst).inflate(R.layout.item_channel_video, parent, false);
                return new Adapter_Single_Channel.ViewHolderVideo(v);
            case VIEW_VOICE_ITEM:
                v = LayoutInflater.from(continst).inflate(R.layout.item_channel_voice, parent, false);
                return new Adapter_Single_Channel.ViewHolderVoice(v);
            case VIEW_DATE_ITEM:
                v = LayoutInflater.from(continst).inflate(R.layout.item_channel_date, parent, false);
                return new Adapter_Single_Channel.ViewHolderDate(v);
        }

        // Any other viewType value falls back to a text row.
        v = LayoutInflater.from(continst).inflate(R.layout.item_channel_text, parent, false);
        return new Adapter_Single_Channel.ViewHolderText(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // Dispatches on the holder's class, which onCreateViewHolder chose from getItemViewType,
        // so each branch only touches fields its holder has.
        if (holder instanceof Adapter_Single_Channel.ViewHolderText) {
            final Adapter_Single_Channel.ViewHolderText viewHolderText = (Adapter_Single_Channel.ViewHolderText) holder;
            // A fresh tag adapter and list are made on each bind and handed to this row's inner
            // list, replacing whatever a recycled holder showed before.
            adapter_carets = new Adapter_Carets(continst, "file");
            carets = new ArrayList<>();
            viewHolderText.rv_list.setHasFixedSize(true);
            viewHolderText.rv_list.setNestedScrollingEnabled(true);
            // Tags scroll horizontally in a single row, laid out by Global.RtlGridLayoutManager
            // with span count 1.
            viewHolderText.rv_list.setLayoutManager(new Global.RtlGridLayoutManager(continst, 1, LinearLayoutManager.HORIZONTAL, false));
            // Both handlers capture the position given to this bind, so a tap reports that index
            // even if the list changes before the row is rebound.
            viewHolderText.rl_like.setOnClickListener(view -> listener.OnclickLikeDislike(position, listinfo, viewHolderText.rl_like, viewHolderText.progress_like, 1));

            viewHolderText.rl_dislike.setOnClickListener(view -> listener.OnclickLikeDislike(position, listinfo, viewHolderText.rl_dislike, viewHolderText.progress_dislike, -1));

            // Tags are copied one by one into carets, so the tag adapter holds its own list rather
            // than the post's.
            for (int i = 0; i < listinfo.get(position).getTags().size(); i++) {
                carets.add(listinfo.get(position).getTags().get(i));
            }

            adapter_carets.setData(carets);
            viewHolderText.rv_list.setAdapter(adapter_carets);

            // With no tags both the tag list and the view field are set to GONE, so a tagless post
            // leaves no empty strip.
            if (carets.size() == 0) {
                viewHolderText.rv_list.setVisibility(View.GONE);
                viewHolderText.view.setVisibility(View.GONE);
            } else {
                viewHolderText.rv_list.setVisibility(View.VISIBLE);
                viewHolderText.view.setVisibility(View.VISIBLE);
            }

            // Prefixing "" turns each value into a String, so setText takes it as text even when
            // the getter returns a number.
            viewHolderText.tvTitle.setText("" + listinfo.get(position).getTitle());
            viewHolderText.tvContent.setRichText("" + listinfo.get(position).getDescription());
            viewHolderText.tvTime.setText("" + listinfo.get(position).getTime());
            viewHolderText.tvView.setText("" + listinfo.get(position).getSeen_count());
            // Comment status 1 shows the comment area; any other value removes it from the layout.
            if (listinfo.get(position).getDetail().getComment_status() == 1)
                viewHolderText.rl_comment.setVisibility(View.VISIBLE);
            else
                viewHolderText.rl_comment.setVisibility(View.GONE);
            // Reset to visible first because holders are recycled: a previous post may have left
            // llvote hidden, and only the last branch below hides it again.
            viewHolderText.llvote.setVisibility(View.VISIBLE);

            // Detail vote status 2 enables both buttons, 1 enables like only, and any other value
            // hides the vote area. Both counters are written in the first two cases even when
            // dislike is hidden.
            if (listinfo.get(position).getDetail().getVote_status() == 2) {

                viewHolderText.tv_like.setText("" + listinfo.get(position).getLikes_count());
                viewHolderText.tv_dislike.setText("" + listinfo.get(position).getDisLikes_count());
                viewHolderText.rl_dislike.setVisibility(View.VISIBLE);
                viewHolderText.rl_like.setVisibility(View.VISIBLE);

                // The post's own vote status colors the buttons: 1 shows the green like icon and
                // green count, -1 the red dislike icon and red count, and any other value both
                // plain icons in gray. For example, status -1 gives iv_dislike_red visible,
                // iv_dislike invisible and tv_like gray.
                if (listinfo.get(position).getVote_status() == 1) {
                    viewHolderText.iv_like.setVisibility(View.INVISIBLE);
                    viewHolderText.iv_like_green.setVisibility(View.VISIBLE);
                    viewHolderText.tv_like.setTextColor(continst.getResources().getColor(R.color.green_389a3c));

                    viewHolderText.iv_dislike_red.setVisibility(View.INVISIBLE);
                    viewHolderText.iv_dislike.setVisibility(View.VISIBLE);
                    viewHolderText.tv_dislike.setTextColor(continst.getResources().getColor(R.color.gray_a2a2a2));
                } else if (listinfo.get(position).getVote_status() == -1) {
                    viewHolderText.iv_dislike_red.setVisibility(View.VISIBLE);
                    viewHolderText.tv_dislike.setTextColor(continst.getResources().getColor(R.color.red_961406));
                    viewHolderText.iv_dislike.setVisibility(View.INVISIBLE);

                    viewHolderText.iv_like.setVisibility(View.VISIBLE);
                    viewHolderText.iv_like_green.setVisibility(View.INVISIBLE);
                    viewHolderText.tv_like.setTextColor(continst.getResources().getColor(R.color.gray_a2a2a2));
                } else {
                    // Every icon and color is set in the neutral case too, so a recycled row never
                    // keeps the highlight of the post it showed before.
                    viewHolderText.iv_like.setVisibility(View.VISIBLE);
                    viewHolderText.iv_like_green.setVisibility(View.INVISIBLE);
                    viewHolderText.iv_dislike_red.setVisibility(View.INVISIBLE);
                    viewHolderText.iv_dislike.setVisibility(View.VISIBLE);
                    viewHolderText.tv_like.setTextColor(continst.getResources().getColor(R.color.gray_a2a2a2));
                    viewHolderText.tv_dislike.setTextColor(continst.getResources().getColor(R.color.gray_a2a2a2));

                }
            } else if (listinfo.get(position).getDetail().getVote_status() == 1) {

                // Like-only mode: the dislike area below is made GONE, so it takes no space, and
                // only the like icon pair is updated.
                viewHolderText.tv_like.setText("" + listinfo.get(position).getLikes_count());
                viewHolderText.tv_dislike.setText("" + listinfo.get(position).getDisLikes_count());

                viewHolderText.rl_dislike.setVisibility(View.GONE);
                viewHolderText.rl_like.setVisibility(View.VISIBLE);

                if (listinfo.get(position).getVote_status() == 1) {
                    viewHolderText.iv_like.setVisibility(View.INVISIBLE);
                    viewHolderText.iv_like_green.setVisibility(View.VISIBLE);
                    viewHolderText.tv_like.setTextColor(continst.getResources().getColor(R.color.green_389a3c));
                } else {
                    viewHolderText.iv_like.setVisibility(View.VISIBLE);
                    viewHolderText.iv_like_green.setVisibility(View.INVISIBLE);
                    viewHolderText.tv_like.setTextColor(continst.getResources().getColor(R.color.gray_a2a2a2));
                }

            } else {
                // INVISIBLE rather than GONE, so the row keeps the vote area's space while showing
                // nothing.
                viewHolderText.llvote.setVisibility(View.INVISIBLE);
            }


            // The comment status is read again at tap time from listinfo, so the decision uses the
            // post as it is then; when comments are off a short toast is shown.
            viewHolderText.rl_show_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listinfo.get(position).getDetail().getComment_status() == 1) {
                        // The comment screen gets the post's uuid as the messageTitle_uuid extra.
                        Intent intent = new Intent(continst, Act_ChannelComment.class);
                        intent.putExtra("messageTitle_uuid", listinfo.get(position).getUuid());
                        continst.startActivity(intent);
                    } else {
                        Toast.makeText(continst, "لیست نظرات برای این پست غیر فعال می باشد.", Toast.LENGTH_SHORT).show();

                    }

                }
            });


        } else if (holder instanceof Adapter_Single_Channel.ViewHolderPicture) {
            final Adapter_Single_Channel.ViewHolderPicture viewHolderPicture = (Adapter_Single_Channel.ViewHolderPicture) holder;
            // Picture rows rebuild their tag adapter per bind just as text rows do, and also get
            // spacing between tags.
            adapter_carets = new Adapter_Carets(continst, "file");
            carets = new ArrayList<>();
            viewHolderPicture.rv_list.setHasFixedSize(true);
            viewHolderPicture.rv_list.setNestedScrollingEnabled(true);
            viewHolderPicture.rv_list.setLayoutManager(new Global.RtlGridLayoutManager(continst, 1, LinearLayoutManager.HORIZONTAL, false));
            // Holders are recycled and rebound, so the spacing decoration is added only when none
            // exists; adding one on every bind would stack the spacing each time.
            if (viewHolderPicture.rv_list.getItemDecorationCount() == 0)
                viewHolderPicture.rv_list.addItemDecoration(new GridSpacingItemDecoration(2, 3, true));
            // Same vote callback wiring as the text row, with 1 for like and -1 for dislike.
            viewHolderPicture.rl_like.setOnClickListener(view -> listener.OnclickLikeDislike(position, listinfo, viewHolderPicture.rl_like, viewHolderPicture.progress_like, 1));

            viewHolderPicture.rl_dislike.setOnClickListener(view -> listener.OnclickLikeDislike(position, listinfo, viewHolderPicture.rl_dislike, viewHolderPicture.progress_dislike, -1));


            for (int i = 0; i < listinfo.get(position).getTags().size(); i++) {
                carets.add(listinfo.get(position).getTags().get(i));
            }

            adapter_carets.setData(carets);
            viewHolderPicture.rv_list.setAdapter(adapter_carets);

            if (carets.size() == 0) {
                viewHolderPicture.rv_list.setVisibility(View.GONE);
                viewHolderPicture.view.setVisibility(View.GONE);
            } else {
                viewHolderPicture.rv_list.setVisibility(View.VISIBLE);
                viewHolderPicture.view.setVisibility(View.VISIBLE);
            }


            // From here the comment and vote handling follows the same rules as the text row.
            if (listinfo.get(position).getDetail().getComment_status() == 1)
                viewHolderPicture.rl_comment.setVisibility(View.VISIBLE);
            else
                viewHolderPicture.rl_comment.setVisibility(View.GONE);
            // llvote is made visible again before the vote checks, for the same recycling reason
            // as in the text row.
            viewHolderPicture.llvote.setVisibility(View.VISIBLE);
            if (listinfo.get(position).getDetail().getVote_status() == 2) {

                viewHolderPicture.tv_like.setText("" + listinfo.get(position).getLikes_count());
                viewHolderPicture.tv_dislike.setText("" + listinfo.get(position).getDisLikes_count());

                viewHolderPicture.rl_dislike.setVisibility(View.VISIBLE);
                viewHolderPicture.rl_like.setVisibility(View.VISIBLE);

                if (listinfo.get(position).getVote_status() == 1) {
                    viewHolderPicture.iv_like.setVisibility(View.INVISIBLE);
                    viewHolderPicture.iv_like_green.setVisibility(View.VISIBLE);
                    viewHolderPicture.tv_like.setTextColor(continst.getResources().getColor(R.color.green_389a3c));

                    viewHolderPicture.iv_dislike_red.setVisibility(View.INVISIBLE);
                    viewHolderPicture.iv_dislike.setVisibility(View.VISIBLE);
                    viewHolderPicture.tv_dislike.setTextColor(continst.getResources().getColor(R.color.gray_a2a2a2));
                } else if (listinfo.get(position).getVote_status() == -1) {
                    viewHolderPicture.iv_dislike_red.setVisibility(View.VISIBLE);
                    viewHolderPicture.tv_dislike.setTextColor(continst.getResources().getColor(R.color.red_961406));
                    viewHolderPicture.iv_dislike.setVisibility(View.INVISIBLE);


                    viewHolderPicture.iv_like.setVisibility(View.VISIBLE);
                    viewHolderPicture.iv_like_green.setVisibility(View.INVISIBLE);
                    viewHolderPicture.tv_like.setTextColor(continst.getResources().getColor(R.color.gray_a2a2a2));

                } else {
                    viewHolderPicture.iv_like.setVisibility(View.VISIBLE);
                    viewHolderPicture.iv_like_green.setVisibility(View.INVISIBLE);
                    viewHolderPicture.iv_dislike_red.setVisibility(View.INVISIBLE);
                    viewHolderPicture.iv_dislike.setVisibility(View.VISIBLE);
                    viewHolderPicture.tv_like.setTextColor(continst.getResources().getColor(R.color.gray_a2a2a2));
                    viewHolderPicture.tv_dislike.setTextColor(continst.getResources().getColor(R.color.gray_a2a2a2));

                }
            } else if (listinfo.get(position).getDetail().getVote_status() == 1) {

                viewHolderPicture.tv_like.setText("" + listinfo.get(position).getLikes_count());
                viewHolderPicture.tv_dislike.setText("" + listinfo.get(position).getDisLikes_count());


                viewHolderPicture.rl_dislike.setVisibility(View.GONE);
                viewHolderPicture.rl_like.setVisibility(View.VISIBLE);

                if (listinfo.get(position).getVote_status() == 1) {
                    viewHolderPicture.iv_like.setVisibility(View.INVISIBLE);
                    viewHolderPicture.iv_like_green.setVisibility(View.VISIBLE);
                    viewHolderPicture.tv_like.setTextColor(continst.getResources().getColor(R.color.green_389a3c));
                } else {
                    viewHolderPicture.iv_like.setVisibility(View.VISIBLE);
                    viewHolderPicture.iv_like_green.setVisibility(View.INVISIBLE);
                    viewHolderPicture.tv_like.setTextColor(continst.getResources().getColor(R.color.gray_a2a2a2));
                }

            } else {
                viewHolderPicture.llvote.setVisibility(View.INVISIBLE);
            }


            // The comment tap checks status at tap time and otherwise shows the same
            // disabled-comments toast as the text row.
            viewHolderPicture.rl_show_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listinfo.get(position).getDetail().getComment_status() == 1) {
                        Intent intent = new Intent(continst, Act_ChannelComment.class);
                        intent.putExtra("messageTitle_uuid", listinfo.get(position).getUuid());
                        continst.startActivity(intent);
                    } else {
                        Toast.makeText(continst, "لیست نظرات برای این پست غیر فعال می باشد.", Toast.LENGTH_SHORT).show();

                    }

                }
            });
            // Description rendered through RichText; taps on images inside it open the picture
            // viewer with every image URL of that text.
            viewHolderPicture.tvContent.setRichText(listinfo.get(position).getDescription());
            viewHolderPicture.tvContent.setOnRichTextImageClickListener(new RichText.OnRichTextImageClickListener() {
                @Override
                public void imageClicked(List<String> imageUrls, int clickedIndex) {
                    // The URLs are copied into an ArrayList because putStringArrayListExtra
                    // accepts only that type.
                    ArrayList<String> s = new ArrayList<>();
                    for (int i = 0; i < imageUrls.size(); i++) {
                        s.add(imageUrls.get(i));
                    }
                    Intent intent = new Intent(continst, Act_ShowPic_adpter.class);
                    // img_count is the number of URLs and img_position the index reported by
                    // RichText for the tapped image.
                    intent.putExtra("img_count", imageUrls.size());
                    intent.putExtra("img_position", clickedIndex);
                    intent.putStringArrayListExtra("img_url", s);
                    continst.startActivity(intent);
                }
            });

            viewHolderPicture.tvTime.setText(listinfo.get(position).getTime());
            viewHolderPicture.tvView.setText("" + listinfo.get(position).getSeen_count());

            // The picture is fetched from the stored file URL prefix joined to the post's file
            // path, shown with a placeholder until loaded, rounded by 16 pixels and cached on disk
            // both as source data and as transformed result.
            Glide.with(continst).load(sharedPreference.get_file_url() + listinfo.get(position).getFile().getPath()).placeholder(R.drawable.ic_placholder).dontAnimate().transform(new RoundedCorners(16)).diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolderPicture.ivImg);
            // Tapping the picture opens the viewer with a one-entry list holding the post's file
            // path as stored, count 1 and position 1.
            viewHolderPicture.rlImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ArrayList<String> s = new ArrayList<>();
                    s.add(listinfo.get(position).getFile().getPath());

                    Intent intent = new Intent(continst, Act_ShowPic_adpter.class);
                    intent.putExtra("img_count", 1);
                    intent.putExtra("img_position", 1);
                    intent.putStringArrayListExtra("img_url", s);
                    continst.startActivity(intent);
                }
            });

        } else if (holder instanceof Adapter_Single_Channel.ViewHolderVideo) {

            final Adapter_Single_Channel.ViewHolderVideo viewHolderVideo = (Adapter_Single_Channel.ViewHolderVideo) holder;
            // Video rows set up their tag list like picture rows, with the spacing decoration
            // added once per holder.
            adapter_carets = new Adapter_Carets(continst, "file");
            carets = new ArrayList<>();
            viewHolderVideo.rv_list.setHasFixedSize(true);
            viewHolderVideo.rv_list.setNestedScrollingEnabled(true);
            viewHolderVideo.rv_list.setLayoutManager(new Global.RtlGridLayoutManager(continst, 1, LinearLayoutManager.HORIZONTAL, false));
            if (viewHolderVideo.rv_list.getItemDecorationCount() == 0)
                viewHolderVideo.rv_list.addItemDecoration(new GridSpacingItemDecoration(2, 3, true));
            viewHolderVideo.rl_like.setOnClickListener(view -> listener.OnclickLikeDislike(position, listinfo, viewHolderVideo.rl_like, viewHolderVideo.progress_like, 1));

            viewHolderVideo.rl_dislike.setOnClickListener(view -> listener.OnclickLikeDislike(position, listinfo, viewHolderVideo.rl_dislike, viewHolderVideo.progress_dislike, -1));


            for (int i = 0; i < listinfo.get(position).getTags().size(); i++) {
                carets.add(listinfo.get(position).getTags().get(i));
            }

            adapter_carets.setData(carets);
            viewHolderVideo.rv_list.setAdapter(adapter_carets);

            if (carets.size() == 0) {
                viewHolderVideo.rv_list.setVisibility(View.GONE);
                viewHolderVideo.view.setVisibility(View.GONE);
            } else {
                viewHolderVideo.rv_list.setVisibility(View.VISIBLE);
                viewHolderVideo.view.setVisibility(View.VISIBLE);
            }


            // The local file name comes from Global.namefileEncrtput applied to the remote path,
            // and the copy is looked for in the channel download folder.
            String namefile = Global.namefileEncrtput(listinfo.get(position).getFile().getPath());
            File urlname = new File(Global.GET_DIRECTORY_FILE_CHANNEL + "/" + namefile);
            // A local copy counts as downloaded only if it exists and its byte length equals the
            // post's file size. For example, size 2048000 with a 2048000-byte file shows play; a
            // partial 1000000-byte file still shows download.
            if ((urlname).exists() && urlname.length() == Integer.valueOf(listinfo.get(position).getFile().getSize())) {
                viewHolderVideo.iv_download.setVisibility(View.GONE);
                viewHolderVideo.iv_play.setVisibility(View.VISIBLE);
            } else {
                viewHolderVideo.iv_play.setVisibility(View.GONE);
                viewHolderVideo.iv_download.setVisibility(View.VISIBLE);
            }


            viewHolderVideo.tvTitle.setText("" + listinfo.get(position).getTitle());
            viewHolderVideo.tvContent.setRichText(listinfo.get(position).getDescription());

            // Images inside the video post's description open the picture viewer the same way as
            // in a picture row.
            viewHolderVideo.tvContent.setOnRichTextImageClickListener(new RichText.OnRichTextImageClickListener() {
                @Override
                public void imageClicked(List<String> imageUrls, int clickedIndex) {
                    ArrayList<String> s = new ArrayList<>();
                    for (int i = 0; i < imageUrls.size(); i++) {
                        s.add(imageUrls.get(i));
                    }
                    Intent intent = new Intent(continst, Act_ShowPic_adpter.class);
                    intent.putExtra("img_count", imageUrls.size());
                    intent.putExtra("img_position", clickedIndex);
                    intent.putStringArrayListExtra("img_url", s);
                    continst.startActivity(intent);
                }
            });

            viewHolderVideo.tvTime.setText(listinfo.get(position).getTime());
            viewHolderVideo.tvView.setText("" + listinfo.get(position).getSeen_count());
            // The file size goes through Integer.valueOf and is formatted by
            // Global.humanReadableByteCount before display.
            viewHolderVideo.tvSize.setText(Global.humanReadableByteCount(Integer.valueOf(listinfo.get(position).getFile().getSize()), false));
            viewHolderVideo.tvTime_File.setText(listinfo.get(position).getFile().getTime() + " , ");


            // The thumbnail is loaded with the same URL and options as a picture row: file URL
            // prefix plus the post's file path.
            Glide.with(continst).load(sharedPreference.get_file_url() + listinfo.get(position).getFile().getPath()).placeholder(R.drawable.ic_placholder).dontAnimate().transform(new RoundedCorners(16)).diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolderVideo.ivImg);

            // Comment visibility here repeats the text row rule for video posts.
            if (listinfo.get(position).getDetail().getComment_status() == 1)
                viewHolderVideo.rl_comment.setVisibility(View.VISIBLE);
            else
                viewHolderVideo.rl_comment.setVisibility(View.GONE);
            viewHolderVideo.llvote.setVisibility(View.VISIBLE);
            // Vote display follows the same three detail modes and three user states as the text
            // row; the neutral case again resets every icon and color.
            if (listinfo.get(position).getDetail().getVote_status() == 2) {

                viewHolderVideo.tv_like.setText("" + listinfo.get(position).getLikes_count());
                viewHolderVideo.tv_dislike.setText("" + listinfo.get(position).getDisLikes_count());
                viewHolderVideo.rl_dislike.setVisibility(View.VISIBLE);
                viewHolderVideo.rl_like.setVisibility(View.VISIBLE);

                if (listinfo.get(position).getVote_status() == 1) {
                    viewHolderVideo.iv_like.setVisibility(View.INVISIBLE);
                    viewHolderVideo.iv_like_green.setVisibility(View.VISIBLE);
                    viewHolderVideo.tv_like.setTextColor(continst.getResources().getColor(R.color.green_389a3c));

                    viewHolderVideo.iv_dislike_red.setVisibility(View.INVISIBLE);
                    viewHolderVideo.iv_dislike.setVisibility(View.VISIBLE);
                    viewHolderVideo.tv_dislike.setTextColor(continst.getResources().getColor(R.color.gray_a2a2a2));
                } else if (listinfo.get(position).getVote_status() == -1) {
                    viewHolderVideo.iv_dislike_red.setVisibility(View.VISIBLE);
                    viewHolderVideo.tv_dislike.setTextColor(continst.getResources().getColor(R.color.red_961406));
                    viewHolderVideo.iv_dislike.setVisibility(View.INVISIBLE);

                    viewHolderVideo.iv_like.setVisibility(View.VISIBLE);
                    viewHolderVideo.iv_like_green.setVisibility(View.INVISIBLE);
                    viewHolderVideo.tv_like.setTextColor(continst.getResources().getColor(R.color.gray_a2a2a2));
                } else {
                    viewHolderVideo.iv_like.setVisibility(View.VISIBLE);
                    viewHolderVideo.iv_like_green.setVisibility(View.INVISIBLE);
                    viewHolderVideo.iv_dislike_red.setVisibility(View.INVISIBLE);
                    viewHolderVideo.iv_dislike.setVisibility(View.VISIBLE);
                    viewHolderVideo.tv_like.setTextColor(continst.getResources().getColor(R.color.gray_a2a2a2));
                    viewHolderVideo.tv_dislike.setTextColor(continst.getResources().getColor(R.color.gray_a2a2a2));
                }
            } else if (listinfo.get(position).getDetail().getVote_status() == 1) {

                viewHolderVideo.tv_like.setText("" + listinfo.get(position).getLikes_count());
                viewHolderVideo.tv_dislike.setText("" + listinfo.get(position).getDisLikes_count());


                viewHolderVideo.rl_dislike.setVisibility(View.GONE);
                viewHolderVideo.rl_like.setVisibility(View.VISIBLE);

                if (listinfo.get(position).getVote_status() == 1) {
                    viewHolderVideo.iv_like.setVisibility(View.INVISIBLE);
                    viewHolderVideo.iv_like_green.setVisibility(View.VISIBLE);
                    viewHolderVideo.tv_like.setTextColor(continst.getResources().getColor(R.color.green_389a3c));
                } else {
                    viewHolderVideo.iv_like.setVisibility(View.VISIBLE);
                    viewHolderVideo.iv_like_green.setVisibility(View.INVISIBLE);
                    viewHolderVideo.tv_like.setTextColor(continst.getResources().getColor(R.color.gray_a2a2a2));
                }

            } else {
                viewHolderVideo.llvote.setVisibility(View.INVISIBLE);
            }

            // Comment tap behaves as in the other rows: open Act_ChannelComment with the uuid when
            // comments are on, else a toast.
            viewHolderVideo.rl_show_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listinfo.get(position).getDetail().getComment_status() == 1) {
                        Intent intent = new Intent(continst, Act_ChannelComment.class);
                        intent.putExtra("messageTitle_uuid", listinfo.get(position).getUuid());
                        continst.startActivity(intent);
                    } else {
                        Toast.makeText(continst, "لیست نظرات برای این پست غیر فعال می باشد.", Toast.LENGTH_SHORT).show();

                    }

                }
            });
            // Download tap: Dialog_Downloading gets the remote path, local name, post title and
            // channel id as extras.
            viewHolderVideo.iv_download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // These preference writes happen before the dialog opens, so the stored link
                    // name and file already describe this post when Dialog_Downloading starts.
                    sharedPreference.setLinkName(Global.namefileEncrtput(listinfo.get(position).getFile().getPath()));
                    sharedPreference.setLinkFile(listinfo.get(position).getFile().getPath());
                    Intent intent = new Intent(continst, Dialog_Downloading.class);
                    intent.putExtra("link", listinfo.get(position).getFile().getPath());
                    intent.putExtra("name_file", Global.namefileEncrtput(listinfo.get(position).getFile().getPath()));
                    intent.putExtra("text", listinfo.get(position).getTitle());
                    intent.putExtra("channel_name", channelName);
                    continst.startActivity(intent);
                }
            });

            // Play tap: the local name and remote path are saved, then a running PlayerService
            // with Global.isplaying true sends the choice through the confirmation dialog with
            // kind video.
            viewHolderVideo.iv_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // setLinkVoiceComment receives the remote path here even for video, alongside
                    // the local name in setLinkName.
                    sharedPreference.setLinkName(Global.namefileEncrtput(listinfo.get(position).getFile().getPath()));
                    sharedPreference.setLinkVoiceComment(listinfo.get(position).getFile().getPath());
                    if (isMyServiceRunning(PlayerService.class) && Global.isplaying) {
                        dialog_stopservice(position, "video", Global.namefileEncrtput(listinfo.get(position).getFile().getPath()));

                    } else {
                        // Direct path: the player gets the local file name with type 2, the same
                        // values the dialog's video branch would pass.
                        Intent intent = new Intent(continst, Act_VideoPlayer.class);
                        intent.putExtra("file_name", Global.namefileEncrtput(listinfo.get(position).getFile().getPath()));
                        intent.putExtra("type", 2);
                        continst.startActivity(intent);

                    }
                }
            });

        } else if (holder instanceof Adapter_Single_Channel.ViewHolderVoice) {
            final Adapter_Single_Channel.ViewHolderVoice viewHolderVoice = (Adapter_Single_Channel.ViewHolderVoice) holder;

            // Voice rows set up their tag list like text rows, without the spacing decoration.
            adapter_carets = new Adapter_Carets(continst, "file");
            carets = new ArrayList<>();
            viewHolderVoice.rv_list.setHasFixedSize(true);
            viewHolderVoice.rv_list.setNestedScrollingEnabled(true);
            viewHolderVoice.rv_list.setLayoutManager(new Global.RtlGridLayoutManager(continst, 1, LinearLayoutManager.HORIZONTAL, false));

            viewHolderVoice.rl_like.setOnClickListener(view -> listener.OnclickLikeDislike(position, listinfo, viewHolderVoice.rl_like, viewHolderVoice.progress_like, 1));

            viewHolderVoice.rl_dislike.setOnClickListener(view -> listener.OnclickLikeDislike(position, listinfo, viewHolderVoice.rl_dislike, viewHolderVoice.progress_dislike, -1));


            for (int i = 0; i < listinfo.get(position).getTags().size(); i++) {
                carets.add(listinfo.get(position).getTags().get(i));
            }

            adapter_carets.setData(carets);
            viewHolderVoice.rv_list.setAdapter(adapter_carets);

            if (carets.size() == 0) {
                viewHolderVoice.rv_list.setVisibility(View.GONE);
                viewHolderVoice.view.setVisibility(View.GONE);
            } else {
                viewHolderVoice.rv_list.setVisibility(View.VISIBLE);
                viewHolderVoice.view.setVisibility(View.VISIBLE);
            }

            // The download and play box is made square at a ninth of screenWidth; for example a
            // width of 1080 gives 120 by 120. Integer division drops any remainder.
            ViewGroup.LayoutParams lp = viewHolderVoice.rlDl.getLayoutParams();
            lp.width = screenWidth / 9;
            lp.height = screenWidth / 9;
            viewHolderVoice.rlDl.setLayoutParams(lp);
            // Same downloaded test as the video row: the file must exist under the channel folder
            // with a length equal to the post's file size.
            String namefile = Global.namefileEncrtput(listinfo.get(position).getFile().getPath());
            File urlname = new File(Global.GET_DIRECTORY_FILE_CHANNEL + "/" + namefile);
            if ((urlname).exists() && urlname.length() == Integer.valueOf(listinfo.get(position).getFile().getSize())) {
                viewHolderVoice.ivDownload.setVisibility(View.GONE);
                viewHolderVoice.ivPlay.setVisibility(View.VISIBLE);
            } else {
                viewHolderVoice.ivDownload.setVisibility(View.VISIBLE);
                viewHolderVoice.ivPlay.setVisibility(View.GONE);
            }
            viewHolderVoice.tvTitle.setText(listinfo.get(position).getTitle());

            viewHolderVoice.tvTime.setText(listinfo.get(position).getTime());
            // Voice posts render their description in tv_desc instead of tvContent.
            viewHolderVoice.tv_desc.setRichText(listinfo.get(position).getDescription());
            viewHolderVoice.tvView.setText("" + listinfo.get(position).getSeen_count());
            viewHolderVoice.tvSize.setText(Global.humanReadableByteCount(Integer.valueOf(listinfo.get(position).getFile().getSize()), false) + "/");
            viewHolderVoice.tvTime_File.setText("" + listinfo.get(position).getFile().getTime());
            if (listinfo.get(position).getDetail().getComment_status() == 1)
                viewHolderVoice.rl_comment.setVisibility(View.VISIBLE);
            else
                viewHolderVoice.rl_comment.setVisibility(View.GONE);
            viewHolderVoice.llvote.setVisibility(View.VISIBLE);

            // Vote display repeats the text row's three detail modes and user states.
            if (listinfo.get(position).getDetail().getVote_status() == 2) {

                viewHolderVoice.tv_like.setText("" + listinfo.get(position).getLikes_count());
                viewHolderVoice.tv_dislike.setText("" + listinfo.get(position).getDisLikes_count());
                viewHolderVoice.rl_dislike.setVisibility(View.VISIBLE);
                viewHolderVoice.rl_like.setVisibility(View.VISIBLE);

                if (listinfo.get(position).getVote_status() == 1) {
                    viewHolderVoice.iv_like.setVisibility(View.INVISIBLE);
                    viewHolderVoice.iv_like_green.setVisibility(View.VISIBLE);
                    viewHolderVoice.tv_like.setTextColor(continst.getResources().getColor(R.color.green_389a3c));

                    viewHolderVoice.iv_dislike_red.setVisibility(View.INVISIBLE);
                    viewHolderVoice.iv_dislike.setVisibility(View.VISIBLE);
                    viewHolderVoice.tv_dislike.setTextColor(continst.getResources().getColor(R.color.gray_a2a2a2));
                } else if (listinfo.get(position).getVote_status() == -1) {
                    viewHolderVoice.iv_dislike_red.setVisibility(View.VISIBLE);
                    viewHolderVoice.tv_dislike.setTextColor(continst.getResources().getColor(R.color.red_961406));
                    viewHolderVoice.iv_dislike.setVisibility(View.INVISIBLE);


                    viewHolderVoice.iv_like.setVisibility(View.VISIBLE);
                    viewHolderVoice.iv_like_green.setVisibility(View.INVISIBLE);
                    viewHolderVoice.tv_like.setTextColor(continst.getResources().getColor(R.color.gray_a2a2a2));
                } else {
                    viewHolderVoice.iv_like.setVisibility(View.VISIBLE);
                    viewHolderVoice.iv_like_green.setVisibility(View.INVISIBLE);
                    viewHolderVoice.iv_dislike_red.setVisibility(View.INVISIBLE);
                    viewHolderVoice.iv_dislike.setVisibility(View.VISIBLE);
                    viewHolderVoice.tv_like.setTextColor(continst.getResources().getColor(R.color.gray_a2a2a2));
                    viewHolderVoice.tv_dislike.setTextColor(continst.getResources().getColor(R.color.gray_a2a2a2));
                }
            } else if (listinfo.get(position).getDetail().getVote_status() == 1) {

                viewHolderVoice.tv_like.setText("" + listinfo.get(position).getLikes_count());
                viewHolderVoice.tv_dislike.setText("" + listinfo.get(position).getDisLikes_count());


                viewHolderVoice.rl_dislike.setVisibility(View.GONE);
                viewHolderVoice.rl_like.setVisibility(View.VISIBLE);
                if (listinfo.get(position).getVote_status() == 1) {
                    viewHolderVoice.iv_like.setVisibility(View.INVISIBLE);
                    viewHolderVoice.iv_like_green.setVisibility(View.VISIBLE);
                    viewHolderVoice.tv_like.setTextColor(continst.getResources().getColor(R.color.green_389a3c));
                } else {
                    viewHolderVoice.iv_like.setVisibility(View.VISIBLE);
                    viewHolderVoice.iv_like_green.setVisibility(View.INVISIBLE);
                    viewHolderVoice.tv_like.setTextColor(continst.getResources().getColor(R.color.gray_a2a2a2));
                }

            } else {
                viewHolderVoice.llvote.setVisibility(View.INVISIBLE);
            }


            // Same comment tap behaviour as the other rows.
            viewHolderVoice.rl_show_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listinfo.get(position).getDetail().getComment_status() == 1) {
                        Intent intent = new Intent(continst, Act_ChannelComment.class);
                        intent.putExtra("messageTitle_uuid", listinfo.get(position).getUuid());
                        continst.startActivity(intent);
                    } else {
                        Toast.makeText(continst, "لیست نظرات برای این پست غیر فعال می باشد.", Toast.LENGTH_SHORT).show();

                    }

                }
            });

            // The tap area acts on whichever icon bind left visible: a visible download icon
            // starts a download, a visible play icon starts playback, and if neither is visible
            // nothing happens. The visibility set during bind thus serves as the row's downloaded
            // state.
            viewHolderVoice.llClickDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent;
                    if (viewHolderVoice.ivDownload.getVisibility() == View.VISIBLE) {
                        // Download branch: same preference writes and Dialog_Downloading extras as
                        // the video row's download tap.
                        sharedPreference.setLinkName(Global.namefileEncrtput(listinfo.get(position).getFile().getPath()));
                        sharedPreference.setLinkFile(listinfo.get(position).getFile().getPath());
                        intent = new Intent(continst, Dialog_Downloading.class);
                        intent.putExtra("link", listinfo.get(position).getFile().getPath());
                        intent.putExtra("name_file", Global.namefileEncrtput(listinfo.get(position).getFile().getPath()));
                        intent.putExtra("text", listinfo.get(position).getTitle());
                        intent.putExtra("channel_name", channelName);

                    } else {
                        // Play branch: used when bind found a complete local copy.
                        if (viewHolderVoice.ivPlay.getVisibility() == View.VISIBLE) {
                            sharedPreference.setLinkName(Global.namefileEncrtput(listinfo.get(position).getFile().getPath()));
                            sharedPreference.setLinkVoiceComment(listinfo.get(position).getFile().getPath());
                            // While PlayerService runs and Global.isplaying is true, the
                            // confirmation dialog takes over and this handler returns; the empty
                            // name is passed because the voice branch of that dialog does not use
                            // it.
                            if (isMyServiceRunning(PlayerService.class) && Global.isplaying) {
                                dialog_stopservice(position, "voice", "");
                                return;
                            } else {
                                // The intent carries only type_voice; the file details written to
                                // sharedPreference just above are the only ones set on this path.
                                intent = new Intent(continst, Dialog_Play_Voice.class);
                                intent.putExtra("type_voice", "chat");

                            }
                        } else {
                            return;
                        }
                    }
                    // Reached only from the download branch or the direct voice branch, each of
                    // which assigned intent.
                    continst.startActivity(intent);
                }
            });

        } else if (holder instanceof Adapter_Single_Channel.ViewHolderDate) {
            // Date rows only show the post's title; no tags, votes or click handlers are set.
            final Adapter_Single_Channel.ViewHolderDate viewHolderDate = (Adapter_Single_Channel.ViewHolderDate) holder;
            viewHolderDate.tvTitle.setText(listinfo.get(position).getTitle());
        }

    }

    public class ViewHolderText extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        public CustomTextView tvTitle;
        @BindView(R.id.tvContent)
        public RichText tvContent;
        @BindView(R.id.tvView)
        public CustomTextView tvView;
        /**
         * Despite the name this is a text view; it is the tap target that opens the comment
         * screen.
         */
        @BindView(R.id.rl_show_comment)
        public CustomTextView rl_show_comment;
        /**
         * Bound to id cl_show_comment; bind shows or hides it from the post's comment status.
         */
        @BindView(R.id.cl_show_comment)
        public ConstraintLayout rl_comment;
        @BindView(R.id.tvTime)
        public CustomTextView tvTime;
        /**
         * Horizontal tag list; bind gives it a new Adapter_Carets each time.
         */
        @BindView(R.id.rv_list)
        public RecyclerView rv_list;


        /**
         * Each vote side has a plain icon and a highlighted icon; bind swaps which one of the pair
         * is visible.
         */
        @BindView(R.id.iv_like)
        public ImageView iv_like;
        @BindView(R.id.iv_like_green)
        public ImageView iv_like_green;

        @BindView(R.id.tv_like)
        public CustomTextView tv_like;
        /**
         * Like tap area; bind sets its click handler and hides the whole vote area when voting is
         * off.
         */
        @BindView(R.id.rl_like)
        public RelativeLayout rl_like;
        @BindView(R.id.progress_like)
        public AVLoadingIndicatorView progress_like;

        @BindView(R.id.iv_dislike_red)
        public ImageView iv_dislike_red;
        @BindView(R.id.iv_dislike)
        public ImageView iv_dislike;

        @BindView(R.id.tv_dislike)
        public CustomTextView tv_dislike;
        @BindView(R.id.rl_dislike)
        public RelativeLayout rl_dislike;
        @BindView(R.id.progress_dislike)
        public AVLoadingIndicatorView progress_dislike;
        /**
         * Container of both vote sides; INVISIBLE when the post's detail vote status is neither 1
         * nor 2.
         */
        @BindView(R.id.llvote)
        public ConstraintLayout llvote;
        /**
         * Hidden together with rv_list when the post has no tags.
         */
        @BindView(R.id.view)
        public View view;


        public ViewHolderText(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for picture posts, filled from item_channel_img; it adds the image and its tap area
     * to the shared post views and has no title field.
     */
    public class ViewHolderPicture extends RecyclerView.ViewHolder {
        @BindView(R.id.ivImg)
        public ImageView ivImg;
        /**
         * Tap area that opens the picture viewer for this post.
         */
        @BindView(R.id.rlImg)
        public RelativeLayout rlImg;
        @BindView(R.id.tvContent)
        public RichText tvContent;
        @BindView(R.id.tvView)
        public CustomTextView tvView;
        @BindView(R.id.rl_show_comment)
        public CustomTextView rl_show_comment;
        @BindView(R.id.cl_show_comment)
        public ConstraintLayout rl_comment;
        @BindView(R.id.tvTime)
        public CustomTextView tvTime;


        @BindView(R.id.iv_like)
        public ImageView iv_like;
        @BindView(R.id.iv_like_green)
        public ImageView iv_like_green;

        @BindView(R.id.tv_like)
        public CustomTextView tv_like;
        @BindView(R.id.rl_like)
        public RelativeLayout rl_like;
        @BindView(R.id.progress_like)
        public AVLoadingIndicatorView progress_like;

        @BindView(R.id.iv_dislike_red)
        public ImageView iv_dislike_red;
        @BindView(R.id.iv_dislike)
        public ImageView iv_dislike;

        @BindView(R.id.tv_dislike)
        public CustomTextView tv_dislike;
        @BindView(R.id.rl_dislike)
        public RelativeLayout rl_dislike;
        @BindView(R.id.progress_dislike)
        public AVLoadingIndicatorView progress_dislike;
        @BindView(R.id.llvote)
        public ConstraintLayout llvote;
        @BindView(R.id.view)
        public View view;

        /**
         * Tag list of the picture row, which also gets spacing between tags.
         */
        @BindView(R.id.rv_list)
        public RecyclerView rv_list;

        public ViewHolderPicture(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for video posts, filled from item_channel_video; it has both a download and a play
     * area, and bind shows one of them depending on whether a full local copy exists.
     */
    public class ViewHolderVideo extends RecyclerView.ViewHolder {
        @BindView(R.id.ivImg)
        public ImageView ivImg;
        /**
         * Declared as a RelativeLayout despite the iv_ prefix; it is the download tap target.
         */
        @BindView(R.id.iv_download)
        public RelativeLayout iv_download;
        /**
         * Play tap target, visible only when a complete local copy was found at bind time.
         */
        @BindView(R.id.iv_play)
        public RelativeLayout iv_play;
        /**
         * Shows the post file's time, written in bind with " , " appended.
         */
        @BindView(R.id.tvTime_File)
        public CustomTextView tvTime_File;
        @BindView(R.id.tvSize)
        public CustomTextView tvSize;
        @BindView(R.id.cl_show_comment)
        public ConstraintLayout rl_comment;


        @BindView(R.id.tvTitle)
        public CustomTextView tvTitle;
        @BindView(R.id.tvContent)
        public RichText tvContent;
        @BindView(R.id.tvView)
        public CustomTextView tvView;
        @BindView(R.id.rl_show_comment)
        public CustomTextView rl_show_comment;
        @BindView(R.id.tvTime)
        public CustomTextView tvTime;


        @BindView(R.id.iv_like)
        public ImageView iv_like;
        @BindView(R.id.iv_like_green)
        public ImageView iv_like_green;

        @BindView(R.id.tv_like)
        public CustomTextView tv_like;
        @BindView(R.id.rl_like)
        public RelativeLayout rl_like;
        @BindView(R.id.progress_like)
        public AVLoadingIndicatorView progress_like;

        @BindView(R.id.iv_dislike_red)
        public ImageView iv_dislike_red;
        @BindView(R.id.iv_dislike)
        public ImageView iv_dislike;

        @BindView(R.id.tv_dislike)
        public CustomTextView tv_dislike;
        @BindView(R.id.rl_dislike)
        public RelativeLayout rl_dislike;
        @BindView(R.id.progress_dislike)
        public AVLoadingIndicatorView progress_dislike;
        @BindView(R.id.llvote)
        public ConstraintLayout llvote;
        @BindView(R.id.view)
        public View view;

        @BindView(R.id.rv_list)
        public RecyclerView rv_list;

        public ViewHolderVideo(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for voice posts, filled from item_channel_voice; it has separate download and play
     * icons, a box rlDl sized from the screen width, and llClickDownload as the single tap area
     * for both.
     */
    public class ViewHolderVoice extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        public CustomTextView tvTitle;
        /**
         * Visibility of these two icons records whether a full local copy exists; the tap handler
         * reads it back.
         */
        @BindView(R.id.ivDownload)
        public ImageView ivDownload;
        @BindView(R.id.ivPlay)
        public ImageView ivPlay;
        @BindView(R.id.rlDl)
        public RelativeLayout rlDl;
        @BindView(R.id.tvSize)
        public CustomTextView tvSize;
        @BindView(R.id.tvTime_File)
        public CustomTextView tvTime_File;
        /**
         * Single tap area whose handler picks download or play from the icons' visibility.
         */
        @BindView(R.id.llClickDownload)
        public ConstraintLayout llClickDownload;
        @BindView(R.id.tvView)
        public CustomTextView tvView;
        @BindView(R.id.rl_show_comment)
        public CustomTextView rl_show_comment;
        /**
         * Rich-text description, used here in place of tvContent.
         */
        @BindView(R.id.tv_desc)
        public RichText tv_desc;
        @BindView(R.id.cl_show_comment)
        public ConstraintLayout rl_comment;
        @BindView(R.id.tvTime)
        public CustomTextView tvTime;


        @BindView(R.id.iv_like)
        public ImageView iv_like;
        @BindView(R.id.iv_like_green)
        public ImageView iv_like_green;

        @BindView(R.id.tv_like)
        public CustomTextView tv_like;
        @BindView(R.id.rl_like)
        public RelativeLayout rl_like;
        @BindView(R.id.progress_like)
        public AVLoadingIndicatorView progress_like;

        @BindView(R.id.iv_dislike_red)
        public ImageView iv_dislike_red;
        @BindView(R.id.iv_dislike)
        public ImageView iv_dislike;

        @BindView(R.id.tv_dislike)
        public CustomTextView tv_dislike;
        @BindView(R.id.rl_dislike)
        public RelativeLayout rl_dislike;
        @BindView(R.id.progress_dislike)
        public AVLoadingIndicatorView progress_dislike;
        @BindView(R.id.llvote)
        public ConstraintLayout llvote;
        @BindView(R.id.view)
        public View view;

        @BindView(R.id.rv_list)
        public RecyclerView rv_list;

        public ViewHolderVoice(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for date rows from item_channel_date; only the title is bound.
     */
    public class ViewHolderDate extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        public CustomTextView tvTitle;

        /**
         * ButterKnife.bind needs only tvTitle here, but its binding still requires rv_list and
         * view in the date layout.
         */
        public ViewHolderDate(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
