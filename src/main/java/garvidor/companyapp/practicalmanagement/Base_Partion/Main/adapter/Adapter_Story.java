/*
 * Shows stories in a RecyclerView and marks those listed as not watched. setData stores the
 * stories, the not-watched list and a time, and sets is_watch to 2 on each story whose uuid
 * appears in the not-watched list. setNew_notwatch later resets every flag, reapplies the marks
 * from a new list and redraws. Binding sizes each row as a square, picks a border from is_watch,
 * shows a separate layout at position 0, and loads the icon or the image by type_file. A tap opens
 * Act_Story with the position and the stored time unless type is "offline".
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Main.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model.Obj_Story;
import garvidor.companyapp.practicalmanagement.Base_Partion.Story.Activity.Act_Story;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.R;

public class Adapter_Story extends RecyclerView.Adapter<Adapter_Story.ItemViewHolder> {

    public List<Obj_Story> listinfo;
    /**
     * setNew_notwatch clears this list in place, so the list given to setData is emptied for its
     * caller too.
     */
    public List<Obj_Story> not_watch;
    public Context context;
    /**
     * Passed unchanged to Act_Story as the "current_time" extra on every tap.
     */
    public long currentTime;
    public String type;
    public ClsSharedPreference sharedPreference;

    public Adapter_Story(Context context, String type) {
        this.context = context;
        this.type = type;
        sharedPreference = new ClsSharedPreference(context);
    }

    public List<Obj_Story> getData() {
        return listinfo;
    }

    @Override
    public Adapter_Story.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_story, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {

        setViewItems(holder);


        // is_watch 2 gives the red border and any other value gives the gray one. Each bind sets
        // one of them, so recycled rows never keep a stale border.
        if (listinfo.get(position).getIs_watch() == 2) {
            holder.clContent.setBackground(context.getResources().getDrawable(R.drawable.bg_border_red));
        } else {
            holder.clContent.setBackground(context.getResources().getDrawable(R.drawable.bg_white_border_gray));
        }
        // Position 0 hides clContent, so the border chosen above is not visible for the first
        // item.
        if (position == 0) {
            holder.clOne.setVisibility(View.VISIBLE);
            holder.clContent.setVisibility(View.GONE);
        } else {
            holder.clOne.setVisibility(View.GONE);
            holder.clContent.setVisibility(View.VISIBLE);
        }

        // type_file 1 loads icon_path and 0 loads imgPath. Any other value starts no load, and a
        // recycled holder keeps its previous image.
        if (listinfo.get(position).getType_file() == 1) {
            Glide.with(context).load(sharedPreference.get_file_url() + listinfo.get(position).getIcon_path())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.ic_placholder)
                    .circleCrop()
                    .dontAnimate()
                    .into(holder.iv_imge);

        } else if (listinfo.get(position).getType_file() == 0) {
            Glide.with(context).load(sharedPreference.get_file_url() + listinfo.get(position).getImgPath())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.ic_placholder)
                    .circleCrop()
                    .dontAnimate()
                    .into(holder.iv_imge);
        }

        holder.clClick.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A null type counts as not offline. In offline mode a tap does nothing.
                if (type != null && type.equals("offline")) {

                } else {
                    Intent intent = new Intent(context, Act_Story.class);
                    // Both branches put the same extras, with "pos" equal to the bound position.
                    if (position == 0) {
                        intent.putExtra("pos", 0);
                        intent.putExtra("current_time", currentTime);
                    } else {
                        intent.putExtra("current_time", currentTime);
                        intent.putExtra("pos", position);
                    }
                    intent.putExtra("type_show", "all");
                    context.startActivity(intent);
                }
            }

        });
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    /**
     * Marks stories in the passed list itself, with every pair compared. For example, not_watch
     * {a} and stories {a, b} set a to 2 and leave b's flag as it was. Unlike setNew_notwatch,
     * stories missing from the list are not reset to 0.
     */
    public void setData(List<Obj_Story> stories, List<Obj_Story> not_watch, long currentTime) {
        this.listinfo = stories;
        this.not_watch = not_watch;
        this.currentTime = currentTime;
        if (not_watch != null) {
            for (int i = 0; i < not_watch.size(); i++) {
                for (int j = 0; j < stories.size(); j++) {
                    if (not_watch.get(i).getUuid().equals(stories.get(j).getUuid())) {
                        stories.get(j).setIs_watch(2);
                    }
                }
            }
        }

    }

    /**
     * Resets every story to is_watch 0, then marks matches from the new list with 2 and redraws.
     * The previous not_watch list is emptied first. setData must have been called with a non-null
     * not_watch.
     */
    public void setNew_notwatch(List<Obj_Story> new_notwatch) {
        // If new_notwatch is the very list already stored, this clear empties it first, and no
        // story ends up marked.
        if (not_watch.size() > 0) {
            not_watch.clear();
        }

        for (int i = 0; i < listinfo.size(); i++) {
            listinfo.get(i).setIs_watch(0);

        }
        this.not_watch = new_notwatch;
        for (int i = 0; i < not_watch.size(); i++) {
            for (int j = 0; j < listinfo.size(); j++) {
                if (not_watch.get(i).getUuid().equals(listinfo.get(j).getUuid())) {
                    listinfo.get(j).setIs_watch(2);
                }
            }
        }
        notifyDataSetChanged();

    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.root)
        public ConstraintLayout root;
        @BindView(R.id.clOne)
        public ConstraintLayout clOne;
        @BindView(R.id.iv_imge)
        public ImageView iv_imge;
        @BindView(R.id.clClick)
        public ConstraintLayout clClick;
        @BindView(R.id.clContent)
        public ConstraintLayout clContent;

        /**
         * A binding failure is printed and then raised again with its original cause.
         */
        public ItemViewHolder(View view) {
            super(view);
            try {
                ButterKnife.bind(this, view);
            }catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e);
            }
        }
    }

    public void setViewItems(ItemViewHolder holder) {
        ViewGroup.LayoutParams layoutParams = holder.root.getLayoutParams();
        // Width and height both equal (Global.getSizeScreen minus Global.converDpToPixel(52)) / 5
        // with integer division. For example, 1080 and 156 give 924 / 5 = 184 px.
        layoutParams.width = (Global.getSizeScreen(context) - Global.converDpToPixel(52, context)) / 5;
        layoutParams.height = (Global.getSizeScreen(context) - Global.converDpToPixel(52, context)) / 5;
        holder.root.setLayoutParams(layoutParams);

    }
}
