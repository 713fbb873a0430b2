/*
 * Feeds a ViewPager with one page per image string: each page inflates the touch layout, binds a
 * TouchImageView and a loading indicator, and lets Glide load the image while the indicator shows.
 * Strings without http in them are treated as paths on the file server whose address
 * ClsSharedPreference holds. The indicator is hidden when the load finishes, whether it succeeds
 * or fails.
 */
package garvidor.companyapp.practicalmanagement.Slider;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.TouchImageView;
import garvidor.companyapp.practicalmanagement.R;

public class SlideAdapter extends PagerAdapter {

    public Context context;
    public List<String> urls;
    public ClsSharedPreference sharedPreference;
    /**
     * Overwritten on every instantiateItem call, so it only holds the address of the page built
     * last.
     */
    public String Url;


    public SlideAdapter(Context context, List<String> urls, List<String> types) {
        this.context = context;
        this.urls = urls;
        sharedPreference=new ClsSharedPreference(context);
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View v, @NonNull Object o) {
        // The page view returned by instantiateItem is its own key.
        return v == o;
    }

    /**
     * Re-bound by each instantiateItem call to the newest page, so they must be read before the
     * next page is built.
     */
    @SuppressLint("ClickableViewAccessibility")
    @BindView(R.id.image_complete)
    public TouchImageView imgHelp;
    @BindView(R.id.pvLoading_view)
    public AVLoadingIndicatorView pvLoading_view;


    @SuppressLint("CheckResult")
    @Override
    public View instantiateItem(@NonNull ViewGroup container, int position) {
        View v = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.touch, container, false);
        ButterKnife.bind(this, v);

        // Relative paths are resolved against the file server address
        if (urls.get(position).contains("http"))
        Url=urls.get(position);
        else
        Url = sharedPreference.get_file_url()+urls.get(position);
        // The listener captures this local copy, so a later page re-binding pvLoading_view cannot
        // make this load hide another page's indicator.
        final AVLoadingIndicatorView loadingView = pvLoading_view;
        // Url is, for example, get_file_url() followed by "img/a.jpg" for that relative path,
        // while a string containing http anywhere in it is used unchanged.
        Glide.with(context)
                .load(Url)
                .placeholder(R.drawable.ic_placholder_large)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        loadingView.setVisibility(View.GONE);
                        // Returning false lets Glide go on with its own failure handling for the
                        // target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        loadingView.setVisibility(View.GONE);
                        // Returning false lets Glide set the drawable into imgHelp as usual.
                        return false;
                    }
                })
                .into(imgHelp);

        // The pager expects the adapter to attach the page to the container itself.
        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object o) {
        // o is the view returned by instantiateItem, so this undoes its addView.
        container.removeView((View) o);
    }
}
