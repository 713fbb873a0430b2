/*
 * Loads one blog post through Single_blogPresenter when the screen is created and from either
 * retry button, then fills the picture, title, date and rich-text body from the reply. The
 * presenter reports through two sets of callbacks: showWait, Response and the failure methods for
 * the post, and showWaitFav, Favorite_Store and the Fav failure methods for the heart. bookmark
 * holds the post's favourite state, taken from the loaded post and then from each favourite reply,
 * and showFav draws the heart from it. Images inside the text open a full-screen viewer. An
 * unauthorized answer leads to SetLogOut, which sends the logout request and hands the session to
 * SessionRedirect.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Blog.BlogSingle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import app.common.session.util.SessionRedirect;
import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.practicalmanagement.Base_Partion.Blog.Model.Ser_Single_blog;
import garvidor.companyapp.practicalmanagement.Base_Partion.Blog.Model.obj_data;
import garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Splash;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Model.Ser_Favorite_Store;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.Dialog_Custom;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Component.RichText;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.R;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

/**
 * One blog post (extra product_uuid): its picture, title, date and text. The heart adds it to or
 * removes it from the user's favourites (v1/action/bookmark/store); a change makes the favourite
 * posts screen reload (ClsSharedPreference.setFavBlog).
 */
public class Act_BlogSingle extends AppCompatActivity implements Single_BlogView, UnauthorizedView {

    /**
     * Filled by inject_single_blog in onCreate; the presenter is built after that call so it gets
     * this value.
     */
    @Inject
    public RetrofitApiInterface retrofitInterface;
    public Single_blogPresenter single_blogPresenter;
    public ClsSharedPreference sharedPreference;
    private boolean loggingOut = false;
    public Context contInst;
    /**
     * Read from the intent extra and passed on as is, null included, to both the load and the
     * favourite request.
     */
    public String product_uuid;
    /**
     * 1 draws the red heart and any other value the gray one; set by each loaded post and each
     * successful favourite reply.
     */
    public int bookmark;
    /**
     * Kept in a field so the dialog's own button handlers can dismiss it.
     */
    public Dialog_Custom Dialog_CustomeInst;

    public TextView tv_title;
    public TextView tv_name;
    public TextView tv_date;
    public RichText rt_desc;
    public ImageView iv_image;
    public ImageView iv_fav;
    public ProgressBar pb_fav;
    public NestedScrollView sv_main;
    public RelativeLayout rlLoading;
    public RelativeLayout rlNoWifi;
    public RelativeLayout rlRetry;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blog_single);
        contInst = this;
        tv_title = findViewById(R.id.tv_title);
        tv_name = findViewById(R.id.tv_name);
        tv_date = findViewById(R.id.tv_date);
        rt_desc = findViewById(R.id.rt_desc);
        iv_image = findViewById(R.id.iv_image);
        iv_fav = findViewById(R.id.iv_fav);
        pb_fav = findViewById(R.id.pb_fav);
        sv_main = findViewById(R.id.sv_main);
        rlLoading = findViewById(R.id.rlLoading);
        rlNoWifi = findViewById(R.id.rlNoWifi);
        rlRetry = findViewById(R.id.rlRetry);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tvAll_tryconnection).setOnClickListener(v -> load());
        findViewById(R.id.tvRetry).setOnClickListener(v -> load());
        iv_fav.setOnClickListener(v -> iv_fav());
        // Opens the picture viewer on the clicked image, passing every image URL of the text and
        // the clicked position; the URLs are copied into an ArrayList because
        // putStringArrayListExtra takes only that type.
        rt_desc.setOnRichTextImageClickListener((imageUrls, clickedImagePosition) -> {
            Intent intent = new Intent(contInst, Act_ShowPic_adpter.class);
            intent.putExtra("img_count", imageUrls.size());
            intent.putExtra("img_position", clickedImagePosition);
            intent.putStringArrayListExtra("img_url", new ArrayList<>(imageUrls));
            startActivity(intent);
        });

        sharedPreference = new ClsSharedPreference(contInst);
        // Read before the load call below, which sends it.
        product_uuid = getIntent().getStringExtra("product_uuid");
        ((Global) getApplication()).getGitHubComponent().inject_single_blog(this);
        // This screen is both the post view and the unauthorized view the presenter reports to.
        single_blogPresenter = new Single_blogPresenter(retrofitInterface, this, this);
        // A placeholder until Response replaces it with the post's title.
        tv_title.setText(R.string.blog_title);
        load();
    }

    public void load() {
        // Without a connection the content is hidden and the no-connection panel shown; its button
        // calls load again.
        if (Global.NetworkConnection()) {
            single_blogPresenter.get_single(sharedPreference.get_api_token(), sharedPreference.get_uuid(), product_uuid, 0);
        } else {
            sv_main.setVisibility(View.GONE);
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        single_blogPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void showWait() {
        // The content stays hidden until Response shows it, so a failed load leaves only the retry
        // panel.
        rlLoading.setVisibility(View.VISIBLE);
        sv_main.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
    }

    @Override
    public void removeWait() {
        // Only the loader is hidden here; Response or a failure callback decides what shows next.
        rlLoading.setVisibility(View.GONE);
    }

    @Override
    public void Response(Ser_Single_blog ser_single_blog) {
        // A null reply or a reply without a post goes to the failure path, so the retry panel
        // shows instead of empty fields.
        obj_data post = ser_single_blog == null ? null : ser_single_blog.getData();
        if (post == null) {
            onServerFailure(ser_single_blog);
            return;
        }
        sv_main.setVisibility(View.VISIBLE);
        tv_title.setText(post.getTitle());
        // The title fills both the toolbar and the name field.
        tv_name.setText(post.getTitle());
        tv_date.setText(post.getCreated_at());
        // A null description is drawn as empty text.
        rt_desc.setRichText(post.getDescription() == null ? "" : post.getDescription());
        // The image path from the post is appended to the stored file base URL; the placeholder
        // shows while it loads.
        Glide.with(contInst)
                .load(sharedPreference.get_file_url() + post.getImage())
                .placeholder(R.drawable.ic_placholder_large)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(iv_image);
        bookmark = post.getBookmark();
        showFav();
        // The heart is made visible only once a post has been drawn.
        iv_fav.setVisibility(View.VISIBLE);
    }

    public void showFav() {
        iv_fav.setImageResource(bookmark == 1 ? R.drawable.ic_fav_red_24dp : R.drawable.ic_fav_gray_24dp);
    }

    @Override
    public void onServerFailure(Ser_Single_blog ser_single_blog) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(String message) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    /**
     * Only a signed-in user has favourites; a guest is asked to sign in first.
     */
    public void iv_fav() {
        if (!sharedPreference.isLoggedIn()) {
            showdialogin();
        } else if (Global.NetworkConnection()) {
            // The new state is read from the reply in Favorite_Store, not assumed here.
            single_blogPresenter.set_favotite(sharedPreference.get_api_token(), sharedPreference.get_uuid(), product_uuid, 1, 0);
        } else {
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }

    public void showdialogin() {
        Dialog_CustomeInst = new Dialog_Custom(contInst, v -> {
            Dialog_CustomeInst.dismiss();
            // Dismissed before Act_Login starts; this post screen stays underneath.
            startActivity(new Intent(contInst, Act_Login.class));
        }, v -> Dialog_CustomeInst.dismiss());
        Dialog_CustomeInst.setTitle(getString(R.string.login_title));
        Dialog_CustomeInst.setMessag(getString(R.string.login_message));
        Dialog_CustomeInst.setOkText(getString(R.string.login_ok));
        Dialog_CustomeInst.setCancelText(getString(R.string.login_cancel));
        Dialog_CustomeInst.show();
    }

    @Override
    public void showWaitFav() {
        pb_fav.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the heart's space, so the spinner takes its place without moving the
        // layout.
        iv_fav.setVisibility(View.INVISIBLE);
    }

    @Override
    public void removeWaitFav() {
        pb_fav.setVisibility(View.GONE);
        iv_fav.setVisibility(View.VISIBLE);
    }

    @Override
    public void Favorite_Store(Ser_Favorite_Store ser_favorite_store) {
        // A false status changes nothing: no flag, no new heart, no toast.
        if (!ser_favorite_store.isStatus())
            return;
        // Raised on every change the server accepts, whether the post was added or removed.
        sharedPreference.setFavBlog(true);
        bookmark = ser_favorite_store.getBookmark();
        showFav();
        // The toast follows the state the server returned: 1 means added.
        Toast.makeText(contInst, bookmark == 1 ? R.string.blog_fav_added : R.string.blog_fav_removed, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailureFav(Ser_Favorite_Store ser_favorite_store) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailureFav(String message) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void SetLogOut() {
        // Set first so the logout answers, which call toSplash, return without a second trip to
        // Splash.
        loggingOut = true;
        single_blogPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId_2(), Global.getMacAddr(), 0);
        SessionRedirect.logoutAndStart(sharedPreference, this, Splash.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
    }

    @Override
    public void onFailure_logout(String strErrorMessage) {
        toSplash();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change ser_status_change) {
        toSplash();
    }

    @Override
    public void Responce_logout(Ser_Status_Change ser_status_change) {
        toSplash();
    }

    @Override
    public void showWait_logout() {
    }

    @Override
    public void removeWait_logout() {
    }

    /**
     * End of every logout answer: clears the stored session, opens Splash in a new cleared task
     * and shows a short toast, unless SetLogOut already ran.
     */
    public void toSplash() {
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }
}
