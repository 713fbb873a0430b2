/*
 * ViewPager builds pages on demand. instantiateItem inflates a page, sets its overlay, click
 * handling and image from slides.get(position), adds the view to the container and returns it as
 * the page key. destroyItem removes that same view. The slides list is held by reference and
 * getCount reads its size on each call, so a caller that changes the list must call
 * notifyDataSetChanged. Each image URL is the file URL prefix stored in ClsSharedPreference joined
 * to a path from the slide.
 */
package garvidor.companyapp.practicalmanagement.Slider;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import garvidor.companyapp.practicalmanagement.BaseModel.Obj_Slider;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.R;

/**
 * Pager of square-cornered slides, the counterpart of ImageSlideAdapter_round on the same page
 * layout. Each page shows either an image file or, for a video slide, its cover image with the
 * video overlay visible.
 */
public class ImageSlideAdapter extends PagerAdapter {


    public Context context;
    public List<Obj_Slider> slides;
    public ClsSharedPreference sharedPreference;

    public ImageSlideAdapter(Context context, List<Obj_Slider> slides) {
        this.context = context;
        this.slides = slides;
        // Created once per adapter but read at each page bind, so a prefix stored later applies
        // only to pages built after that.
        sharedPreference = new ClsSharedPreference(context);
    }

    @Override
    public int getCount() {
        // Throws NullPointerException if the adapter was built with a null list.
        return slides.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View v, @NonNull Object o) {
        // instantiateItem returns the inflated view itself as the page key.
        return v == o;
    }


    @SuppressLint("CheckResult")
    @Override
    public View instantiateItem(@NonNull ViewGroup container, final int position) {
        View v = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.view_slider_round, container, false);
        // This class has no generated binding, so the page's views are looked up here.
        ImageView mImageView = v.findViewById(R.id.image_display_sa);
        RelativeLayout rlVideoView = v.findViewById(R.id.rlVideoView);
        RelativeLayout rlClick = v.findViewById(R.id.rlClick);

        // File type 1 shows the video overlay and 0 hides it.
        if (slides.get(position).getFile().getType() == 1) {
            rlVideoView.setVisibility(View.VISIBLE);
        } else if (slides.get(position).getFile().getType() == 0) {
            rlVideoView.setVisibility(View.GONE);
        }

        // The listener reads slides.get(position) at click time, not at bind time. If the list
        // changed after the page was built, the click acts on whatever slide now sits at that
        // index.
        rlClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Casts the application object to Global; any other Application class makes this
                // cast throw ClassCastException.
                Global g = (Global) context.getApplicationContext();

                // For a video slide the path passed here is the video file's path, not the cover
                // image shown on the page.
                g.IntentMain(context,
                        slides.get(position).getFile().getType(),
                        slides.get(position).getAction_type(),
                        slides.get(position).getTarget(),
                        slides.get(position).getAction_uuid(),
                        slides.get(position).getFile().getPath());
            }
        });

        // Video slides show their cover image, image slides the file itself
        if (slides.get(position).getFile().getType() == 1) {
            // Prefix and path are joined with no separator added, so one of them must carry the
            // slash: "x/" + "a.jpg" gives "x/a.jpg", but "x" + "a.jpg" gives "xa.jpg".
            Glide.with(context)
                    .load(sharedPreference.get_file_url() + slides.get(position).getCover())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.ic_placholder_large)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(new RequestOptions().transform(new FitCenter())).dontAnimate()
                    .into(mImageView);

        } else if (slides.get(position).getFile().getType() == 0) {
            Glide.with(context)
                    .load(sharedPreference.get_file_url() + slides.get(position).getFile().getPath())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.ic_placholder_large)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(new RequestOptions().transform(new FitCenter())).dontAnimate()
                    .into(mImageView);
        }
        // ViewPager expects instantiateItem to attach the page itself; returning a view that was
        // never added would leave the page blank.
        container.addView(v);
        return v;
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast holds because the object is the view returned by instantiateItem. Removing it
        // lets ViewPager drop pages beyond its offscreen limit.
        container.removeView((View) object);
    }
}
