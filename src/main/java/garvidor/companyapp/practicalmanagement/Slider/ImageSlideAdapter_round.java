/*
 * Feeds a ViewPager with one rounded-corner page per Obj_Slider, inflating view_slider_round,
 * binding its three views into the adapter's own fields with ButterKnife, and loading the page
 * image through Glide from the file server address held in ClsSharedPreference. The slide's file
 * type picks what is shown: type 1 shows the video overlay and loads the cover, and type 0 hides
 * the overlay and loads the file path. When the adapter is built with type "slider_offline", a
 * placeholder load replaces that image. Tapping a page hands the slide's file and action data to
 * the Global application object. Each page view is its own key, so isViewFromObject and
 * destroyItem both work on the view that instantiateItem returns.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import garvidor.companyapp.practicalmanagement.BaseModel.Obj_Slider;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.R;

public class ImageSlideAdapter_round extends PagerAdapter {


    public Context context;
    public List<Obj_Slider> slides;
    /**
     * Compared with "slider_offline" in instantiateItem; any other value keeps the images loaded
     * from the file server.
     */
    public String type;
    public ClsSharedPreference sharedPreference;

    public ImageSlideAdapter_round(Context context, List<Obj_Slider> slides, String type) {
        this.context = context;
        this.slides = slides;
        this.type = type;
        // Built once here and read for each page to get the file server address that prefixes
        // every image path.
        sharedPreference = new ClsSharedPreference(context);
    }

    @Override
    public int getCount() {
        return slides.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View v, @NonNull Object o) {
        // instantiateItem returns the inflated page itself as the key, so plain identity is the
        // match.
        return v == o;
    }


    /**
     * These fields are re-bound on every instantiateItem call and so refer only to the latest
     * inflated page; each call uses them right after binding, before another page can replace
     * them.
     */
    @BindView(R.id.image_display_sa)
    public ImageView mImageView;
    @BindView(R.id.rlVideoView)
    public RelativeLayout rlVideoView;
    @BindView(R.id.rlClick)
    public RelativeLayout rlClick;


    @SuppressLint("CheckResult")
    @Override
    public View instantiateItem(@NonNull ViewGroup container, final int position) {
        View v = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.view_slider_round, container, false);
        // Must run before the fields below are used, since it points them at the views inside v.
        ButterKnife.bind(this, v);

        // Types other than 0 and 1 leave the overlay at its layout default and start no image load
        // below.
        if (slides.get(position).getFile().getType() == 1) {
            rlVideoView.setVisibility(View.VISIBLE);
        } else if (slides.get(position).getFile().getType()==0){
            rlVideoView.setVisibility(View.GONE);
        }

        rlClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast requires the application class to be Global, otherwise the tap throws
                // ClassCastException; position is captured per page, so each listener reports its
                // own slide.
                Global g = (Global) context.getApplicationContext();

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
            // FitCenter scales the image into the view first, then RoundedCorners clips it with a
            // 30-pixel corner radius.
            Glide.with(context)
                    .load(sharedPreference.get_file_url() + slides.get(position).getCover())
                    .load(sharedPreference.get_file_url() + slides.get(position).getCover())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.ic_placholder_large)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(new RequestOptions().transform(new FitCenter(), new RoundedCorners(30))).dontAnimate()
                    .into(mImageView);

        } else  if (slides.get(position).getFile().getType()==0){
            Glide.with(context)
                    .load(sharedPreference.get_file_url() + slides.get(position).getFile().getPath())
                    .load(sharedPreference.get_file_url() + slides.get(position).getFile().getPath())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.ic_placholder_large)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(new RequestOptions().transform(new FitCenter(), new RoundedCorners(30))).dontAnimate()
                    .into(mImageView);
        }
        // Starting a new request on the same ImageView makes Glide cancel the one started above,
        // so offline pages end up showing the local placeholder drawable.
        if (type.equals("slider_offline")) {
            Glide.with(context)
                    .load(R.drawable.ic_placholder_large)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(new RequestOptions().transform(new FitCenter(), new RoundedCorners(30))).dontAnimate()
                    .into(mImageView);
        }
        // The pager expects the adapter to attach the page to the container itself.
        container.addView(v);
        return v;
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // object is the view returned by instantiateItem, so removing it undoes the addView there.
        container.removeView((View) object);
    }
}
