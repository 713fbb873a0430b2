/*
 * Binds a list of hashtag channel messages to RecyclerView rows, choosing one of four row layouts
 * from each message's file. getItemViewType maps the file path and file type to a view-type
 * constant. onCreateViewHolder inflates the matching layout, and ItemViewHolder looks up that
 * layout's views. onBindViewHolder fills the title, the rich-text description, a horizontal tag
 * strip and, for picture and video rows, a thumbnail; rows open a single-post screen on tap, and
 * images inside the description open a picture viewer. The message list comes from setData and
 * must be set before the adapter is attached, because every count and bind reads it.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Hashtag.Adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.practicalmanagement.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.practicalmanagement.Base_Partion.Hashtag.Activity.Act_Single_Post_Hashtag.Act_Single_post_Hashtag;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model.Obj_Carets;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.adapter.Adapter_Carets;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.CustomTextView;
import garvidor.companyapp.practicalmanagement.Component.Dialog_Custom;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Component.GridSpacingItemDecoration;
import garvidor.companyapp.practicalmanagement.Component.RichText;
import garvidor.companyapp.practicalmanagement.R;

public class Adapter_Channel_Hashtag extends RecyclerView.Adapter {

    /**
     * View-type codes returned by getItemViewType; onCreateViewHolder and the ItemViewHolder
     * constructor branch on the same values, so adding a type means updating all three.
     */
    public static final int VIEW_TEXT_ITEM = 1;
    public static final int VIEW_PICTURE_ITEM = 2;
    public static final int VIEW_VIDEO_ITEM = 3;
    public static final int VIEW_VOICE_ITEM = 4;
    /**
     * This is the very list passed to setData, since setData stores the reference. Edits made here
     * by clear or removeItem therefore also change the caller's list, and the reverse is true as
     * well.
     */
    public List<Obj_Message> listinfo;
    public Dialog_Custom Dialog_CustomeInst;
    public ClsSharedPreference sharedPreference;
    public ProgressDialog mProgressDialog;
    public boolean vote_up = false, vote_down = false;
    public int id_post;
    public Context continst;

    public static final int DIALOG_DOWNLOAD_PROGRESS = 0;
    public int max_upload;
    public Animation pulse;

    /**
     * Both are replaced on every bind, so they refer to the tags of the most recently bound row
     * only, not to any particular row.
     */
    public Adapter_Carets adapter_carets;
    public List<Obj_Carets> carets;

    /**
     * Only stores the context and creates the shared-preference wrapper; listinfo stays null until
     * setData is called.
     */
    public Adapter_Channel_Hashtag(Context con) {
        this.continst = con;
        sharedPreference = new ClsSharedPreference(continst);
    }

    /**
     * Empties the backing list, which is also the caller's list, and sends no change notification,
     * so the caller must refresh the RecyclerView afterwards.
     */
    public void clear() {
        listinfo.clear();
    }

    public List<Obj_Message> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    /**
     * Chooses the layout from the message's file. A null path gives a text row; otherwise file
     * type 0, 1 or 2 gives a picture, video or voice row, and any other type falls back to text.
     * For example, a path "a.jpg" with type 1 becomes VIEW_VIDEO_ITEM. getFile() itself must not
     * be null, because its path is read before any check.
     */
    @Override
    public int getItemViewType(int position) {

        int type;
        String media_uuid = listinfo.get(position).getFile().getPath();

        if (media_uuid == null) {
            type = VIEW_TEXT_ITEM;

        } else {

            if (listinfo.get(position).getFile().getType() == 0) {
                type = VIEW_PICTURE_ITEM;

            } else if (listinfo.get(position).getFile().getType() == 1) {
                type = VIEW_VIDEO_ITEM;

            } else if (listinfo.get(position).getFile().getType() == 2) {
                type = VIEW_VOICE_ITEM;

            } else {
                type = VIEW_TEXT_ITEM;
            }

        }
        return type;
    }

    /**
     * Index of the last message, or -1 when the list is empty.
     */
    public int lastPosition() {
        return listinfo.size() - 1;
    }

    /**
     * getItemViewType only returns the four constants, so onCreateViewHolder always builds an
     * ItemViewHolder and the instanceof check passes for every row. Each bind rebuilds the tag
     * strip from scratch and then fills the views for the row's type.
     */
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof ItemViewHolder) {
            carets = new ArrayList<>();
            ItemViewHolder itemHolder = ((ItemViewHolder) holder);

            // The tag strip is a single-row horizontal grid with a right-to-left layout manager.
            // rvList is looked up for every view type, so each of the four layouts needs an
            // rv_list view.
            itemHolder.rvList.setHasFixedSize(true);
            itemHolder.rvList.setNestedScrollingEnabled(true);
            itemHolder.rvList.setLayoutManager(new Global.RtlGridLayoutManager(continst, 1, GridLayoutManager.HORIZONTAL, false));
            // The decoration is added only on the first bind of a holder, so a recycled holder's
            // rvList keeps a single one when it is rebound.
            if (itemHolder.rvList.getItemDecorationCount() == 0) {
                itemHolder.rvList.addItemDecoration(new GridSpacingItemDecoration(2, 3, true));
            }

            // Copies the message's tags into a fresh list for a new Adapter_Carets; getTags() must
            // be non-null here, as there is no null check. For example, a message with three tags
            // yields a strip of three items.
            for (int i = 0; i < listinfo.get(position).getTags().size(); i++) {
                carets.add(listinfo.get(position).getTags().get(i));
            }
            adapter_carets = new Adapter_Carets(continst, "file");
            adapter_carets.setData(carets);
            itemHolder.rvList.setAdapter(adapter_carets);

            // The text, picture and video branches form one if-else chain, and the voice branch
            // below is a separate if. The types are exclusive, so only one branch runs per row.
            if (holder.getItemViewType() == VIEW_TEXT_ITEM) {
                // Prefixing an empty string turns a null title or description into the text "null"
                // instead of passing null to the view.
                itemHolder.tvTitle.setText("" + listinfo.get(position).getTitle());
                itemHolder.tvDescription.setRichText("" + listinfo.get(position).getDescription());

            } else if (holder.getItemViewType() == VIEW_PICTURE_ITEM) {
                itemHolder.tvTitle.setText("" + listinfo.get(position).getTitle());
                itemHolder.tvDescription.setRichText(listinfo.get(position).getDescription());
                // Tapping an image embedded in the description opens Act_ShowPic_adpter with the
                // image count, the tapped index and a copy of all the description's image URLs.
                // For example, tapping the second of three images sends 3, 1 and the three URLs.
                itemHolder.tvDescription.setOnRichTextImageClickListener(new RichText.OnRichTextImageClickListener() {
                    @Override
                    public void imageClicked(List<String> list, int clickedPosition) {
                        ArrayList<String> all_picture = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            String temp_picture = list.get(i);
                            all_picture.add(temp_picture);
                        }
                        Intent I = new Intent(continst, Act_ShowPic_adpter.class);
                        I.putExtra("img_count", list.size());
                        I.putExtra("img_position", clickedPosition);
                        I.putStringArrayListExtra("img_url", all_picture);
                        continst.startActivity(I);

                    }
                });

                // The thumbnail URL is the base file URL from shared preferences joined directly
                // to the file path, with no separator added. The image is center-cropped, then
                // given corners rounded by 15 pixels, and both the source and the transformed
                // result are kept in the disk cache.
                Glide.with(continst)
                        .load(sharedPreference.get_file_url() + listinfo.get(position).getFile().getPath())
                        .placeholder(R.drawable.ic_placholder)
                        .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(15)))
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(itemHolder.image);
            } else if (holder.getItemViewType() == VIEW_VIDEO_ITEM) {
                itemHolder.tvTitle.setText("" + listinfo.get(position).getTitle());
                itemHolder.tvDescription.setRichText(listinfo.get(position).getDescription());
                // Video rows use the same image-viewer behaviour as picture rows.
                itemHolder.tvDescription.setOnRichTextImageClickListener(new RichText.OnRichTextImageClickListener() {
                    @Override
                    public void imageClicked(List<String> list, int clickedPosition) {
                        ArrayList<String> all_picture = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            String temp_picture = list.get(i);
                            all_picture.add(temp_picture);
                        }
                        Intent I = new Intent(continst, Act_ShowPic_adpter.class);
                        I.putExtra("img_count", list.size());
                        I.putExtra("img_position", clickedPosition);
                        I.putStringArrayListExtra("img_url", all_picture);
                        continst.startActivity(I);

                    }
                });
                // Video rows show the same kind of thumbnail as picture rows, loaded from the file
                // path.
                Glide.with(continst)
                        .load(sharedPreference.get_file_url() + listinfo.get(position).getFile().getPath())
                        .placeholder(R.drawable.ic_placholder)
                        .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(15)))
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(itemHolder.image);
            }

            // Voice rows get a title, a description and the image-viewer listener, but no Glide
            // load, so their image view keeps whatever the layout gives it.
            if (holder.getItemViewType() == VIEW_VOICE_ITEM) {
                itemHolder.tvTitle.setText(listinfo.get(position).getTitle());
                itemHolder.tvDescription.setRichText(listinfo.get(position).getDescription());
                itemHolder.tvDescription.setOnRichTextImageClickListener(new RichText.OnRichTextImageClickListener() {
                    @Override
                    public void imageClicked(List<String> list, int clickedPosition) {
                        ArrayList<String> all_picture = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            String temp_picture = list.get(i);
                            all_picture.add(temp_picture);
                        }
                        Intent I = new Intent(continst, Act_ShowPic_adpter.class);
                        I.putExtra("img_count", list.size());
                        I.putExtra("img_position", clickedPosition);
                        I.putStringArrayListExtra("img_url", all_picture);
                        continst.startActivity(I);

                    }
                });


            }

            // The tap handler captures the position at bind time and opens Act_Single_post_Hashtag
            // with that message's uuid under "message_uuid".
            itemHolder.rlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent I = new Intent(continst, Act_Single_post_Hashtag.class);
                    I.putExtra("message_uuid", listinfo.get(position).getUuid());
                    continst.startActivity(I);
                }
            });

        }
    }

    /**
     * Inflates the layout for the view type; for a value outside the four constants it returns
     * null, a value getItemViewType never produces.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewHolder vh = null;

        if (viewType == VIEW_TEXT_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_hashtag, parent, false);
            vh = new ItemViewHolder(view, viewType);
        } else if (viewType == VIEW_PICTURE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_picture_hashtag, parent, false);
            vh = new ItemViewHolder(view, viewType);
        } else if (viewType == VIEW_VIDEO_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_hashtag, parent, false);
            vh = new ItemViewHolder(view, viewType);
        } else if (viewType == VIEW_VOICE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_voice_hashtag, parent, false);
            vh = new ItemViewHolder(view, viewType);
        }

        return vh;
    }


    /**
     * Holds the views of one row; which fields are filled depends on the view type, so image stays
     * null for text rows.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public CustomTextView tvTitle;
        public RichText tvDescription;
        public ConstraintLayout rlItem;
        public ImageView image;
        public RecyclerView rvList;

        /**
         * Every layout provides rlItem, tv_title and tv_description; picture and video layouts add
         * iv_video, and voice adds iv_backGround_voice. An unknown type returns early and leaves
         * all fields null, while the four known types all go on to look up rvList.
         */
        public ItemViewHolder(@NonNull View itemView, int viewType) {
            super(itemView);

            if (viewType == VIEW_TEXT_ITEM) {
                rlItem = itemView.findViewById(R.id.rlItem);
                tvTitle = itemView.findViewById(R.id.tv_title);
                tvDescription = itemView.findViewById(R.id.tv_description);

            } else if (viewType == VIEW_PICTURE_ITEM) {
                rlItem = itemView.findViewById(R.id.rlItem);
                tvDescription = itemView.findViewById(R.id.tv_description);
                image = itemView.findViewById(R.id.iv_video);
                tvTitle = itemView.findViewById(R.id.tv_title);
            } else if (viewType == VIEW_VIDEO_ITEM) {
                tvTitle = itemView.findViewById(R.id.tv_title);
                rlItem = itemView.findViewById(R.id.rlItem);
                tvDescription = itemView.findViewById(R.id.tv_description);
                image = itemView.findViewById(R.id.iv_video);
            } else if (viewType == VIEW_VOICE_ITEM) {
                rlItem = itemView.findViewById(R.id.rlItem);
                tvTitle = itemView.findViewById(R.id.tv_title);
                tvDescription = itemView.findViewById(R.id.tv_description);
                rvList = itemView.findViewById(R.id.rv_list);
                image = itemView.findViewById(R.id.iv_backGround_voice);
            } else {
                return;
            }
            rvList = itemView.findViewById(R.id.rv_list);

        }

    }

    /**
     * Stores the given list by reference, without copying it or notifying the view; call it before
     * the adapter is attached, or notify afterwards.
     */
    public void setData(List<Obj_Message> listinfo) {
        this.listinfo = listinfo;
    }

    /**
     * Removes from the shared list, then notifies; position must lie between 0 and size-1,
     * otherwise List.remove throws IndexOutOfBoundsException.
     */
    public void removeItem(int position) {
        listinfo.remove(position);
        notifyDataSetChanged();
        notifyItemRemoved(position);
    }


}
