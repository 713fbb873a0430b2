/*
 * Shows a single shop product and lets the user act on it. onCreate binds the views, injects the
 * Retrofit interface and builds a ShopProductSinglePresenter, then asks it for the product named
 * by the "product_uuid" extra. The presenter answers through the ShopProductSingleView callbacks:
 * the plain showWait/Response/onFailure family and its Add, Fav, _alert and _logout variants.
 * Response fills the image slider, price, stock alert, description, attribute choices and
 * suggestions, and builds the basket row kept in data, whose attribute JSON comes from jsonArray
 * and changes when the user taps an option. Adding to the basket works on the local DbAdapter
 * table: a row with the same product and attribute set gets its count raised, otherwise data is
 * inserted. Favourite, alert, comment, vote and basket actions need a logged-in user and otherwise
 * show a login dialog.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.SingleProduct.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import me.relex.circleindicator.CircleIndicator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.companyapp.practicalmanagement.BaseModel.Obj_Data;
import garvidor.companyapp.practicalmanagement.BaseModel.Obj_Slider;
import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.Comment.Act_CommentProduct;
import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.List_Buy_Packet.Activity.Act_List_Buy_Packet;
import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Model.Obj_BascketList_Offline;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.adapter.Adapter_Shop;
import garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.practicalmanagement.Base_Partion.SingleProduct.Adapters.Adapter_Attributes;
import garvidor.companyapp.practicalmanagement.Base_Partion.SingleProduct.Dialog.Dialog_vote_product;
import garvidor.companyapp.practicalmanagement.Base_Partion.SingleProduct.Model.Obj_Attributes;
import garvidor.companyapp.practicalmanagement.Base_Partion.SingleProduct.Model.Ser_Single_Shop_Product_Single;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Splash;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Model.Ser_Favorite_Store;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.CustomTextView;
import garvidor.companyapp.practicalmanagement.Component.Dialog_Custom;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Component.Number_Formater_Aln;
import garvidor.companyapp.practicalmanagement.Component.RichText;
import garvidor.companyapp.practicalmanagement.Data.DbAdapter;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.R;
import garvidor.companyapp.practicalmanagement.Slider.ImageSlideAdapter;
import garvidor.companyapp.practicalmanagement.Slider.ImageSlideAdapter_round;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

/**
 * Also serves as the attribute adapter's click listener, so option taps arrive in OnclickListener,
 * and as the UnauthorizedView whose SetLogOut ends the session.
 */
public class Act_ShopProductSingle extends AppCompatActivity implements ShopProductSingleView, UnauthorizedView, Adapter_Attributes.OnclickListener {
    /**
     * Static handle to the most recently created instance, returned by getInstance; onDestroy
     * clears it only while it still refers to the instance being destroyed.
     */
    public static Act_ShopProductSingle act_shopProductSingle;
    /**
     * Static rating text view, found with findViewById in onCreate instead of ButterKnife and
     * filled from the product's rate in Response.
     */
    public static CustomTextView tv_point;
    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    @BindView(R.id.rv_attributes)
    public RecyclerView rv_attributes;
    @BindView(R.id.rv_suggested)
    public RecyclerView rv_suggested;
    @BindView(R.id.tv_name)
    public CustomTextView tv_name;
    @BindView(R.id.tv_price)
    public CustomTextView tv_price;
    @BindView(R.id.tv_fav)
    public CustomTextView tv_fav;
    @BindView(R.id.tv_exist)
    public CustomTextView tv_exist;
    @BindView(R.id.tv_parent)
    public CustomTextView tv_parent;
    @BindView(R.id.view_pager_slider)
    public ViewPager mViewPager;
    @BindView(R.id.indicator)
    public CircleIndicator indicator;
    @BindView(R.id.rlLp_slider)
    public RelativeLayout rlLp_slider;
    @BindView(R.id.llExist)
    public LinearLayout llExist;
    @BindView(R.id.ll_fav)
    public LinearLayout ll_fav;
    @BindView(R.id.loadingIndicator)
    public AVLoadingIndicatorView loadingIndicator;
    @BindView(R.id.loading_exist)
    public AVLoadingIndicatorView loading_exist;
    @BindView(R.id.rlLoading)
    public RelativeLayout rlLoading;
    @BindView(R.id.rlNoWifi)
    public RelativeLayout rlNoWifi;
    @BindView(R.id.rlMain)
    public RelativeLayout rlMain;
    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;
    @BindView(R.id.rt_desc)
    public RichText rt_desc;
    @BindView(R.id.llbutton_toggle)
    public LinearLayout button_toggle;
    @BindView(R.id.tv_more_desc)
    public CustomTextView tvbutton_toggle;
    @BindView(R.id.ll_sizeAndColor)
    public LinearLayout ll_sizeAndColor;
    @BindView(R.id.ll_vote)
    public LinearLayout ll_vote;
    @BindView(R.id.ll_desc)
    public LinearLayout ll_desc;
    @BindView(R.id.cl_add_basket)
    public ConstraintLayout cl_add_basket;
    @BindView(R.id.tv_title_offer_product)
    public CustomTextView tv_title_offer_product;
    @BindView(R.id.tv_add_bascket)
    public CustomTextView tv_add_bascket;
    @BindView(R.id.tvCount)
    public CustomTextView tvCount;
    @BindView(R.id.ll_comment)
    public LinearLayout ll_comment;
    @BindView(R.id.loading_addbasket)
    public AVLoadingIndicatorView loading_addbasket;

    public Context context;
    /**
     * True while the user drags the slider; the auto-advance runnable neither moves the page nor
     * reposts itself while this is set.
     */
    public boolean stopSliding = false;
    public String product_uuid;
    public ShopProductSinglePresenter shopProductSinglePresenter;
    public List<Obj_Data> list_suggested;
    public List<Obj_Slider> listSlider;
    public List<Obj_Attributes> attributes;
    public List<Obj_BascketList_Offline> basketList;
    /**
     * Selected attribute options, each an object with attribute_uuid, title and description;
     * serialized into data's attributes every time setDataForAddToBascket runs.
     */
    public JSONArray jsonArray;
    /**
     * Runnable and handler below are both replaced on every call to runnable(), so callers remove
     * the old callbacks before calling it again.
     */
    public Runnable animateViewPager;
    public Handler handler;
    /**
     * Milliseconds between automatic slides; the 10000 ms value below is the longer first wait
     * after the user lifts a finger.
     */
    public final long ANIM_VIEWPAGER_DELAY = 5000;
    public final long ANIM_VIEWPAGER_DELAY_USER_VIEW = 10000;
    public Adapter_Shop adapter_product_sugested;
    public Adapter_Attributes adapter_attributes;
    public Global.RtlGridLayoutManager layoutManager;
    public Global.RtlGridLayoutManager GridLayoutManager;
    public ClsSharedPreference sharedPreference;
    /**
     * Set by SetLogOut before it sends the logout request, so the logout callbacks return early
     * instead of clearing the session and opening Splash a second time.
     */
    private boolean loggingOut = false;
    public Obj_Data responce;
    /**
     * Basket row built from the loaded product and the current jsonArray; null until Response
     * builds it, which tv_add_bascket checks before using it.
     */
    public Obj_BascketList_Offline data;
    public DbAdapter dbAdapter;
    public Number_Formater_Aln number_formater_aln;
    public List<Obj_Configs> configs;
    /**
     * Description line count measured after layout; decides whether the expand toggle is shown.
     */
    public int lineCount = 0;

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context so Calligraphy can apply its fonts to every view this activity
        // inflates.
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }

    public static Act_ShopProductSingle getInstance() {
        return act_shopProductSingle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_single);
        // Views must be bound before anything below touches them; binding also attaches the
        // @OnClick handlers.
        ButterKnife.bind(this);
        context = this;
        sharedPreference = new ClsSharedPreference(context);
        tv_point = findViewById(R.id.tv_point);
        product_uuid = getIntent().getStringExtra("product_uuid");
        dbAdapter = new DbAdapter(context);
        number_formater_aln = new Number_Formater_Aln();

        // Clears the point flag in shared preferences; Response clears it again once the product
        // has loaded.
        sharedPreference.set_point(false);
        ((Global) getApplication()).getGitHubComponent().inject_ShopProductSingle(this);
        shopProductSinglePresenter = new ShopProductSinglePresenter(retrofitApiInterface, this, this);
        initExpandView();
        // CreateAdapter creates the lists and adapters that Response appends into, so it must run
        // before initi starts the request.
        CreateAdapter();
        // The static instance and tv_point point at the latest created activity until it is
        // destroyed.
        act_shopProductSingle = this;
        configs = new ArrayList<>();
        // configs is created just above because setConfig clears and refills it.
        setConfig();
        initi();
    }

    /**
     * Static accessors that read or write another instance's fields; setLineCount returns the
     * value it stored.
     */
    public static int getLineCount2(Act_ShopProductSingle activity) {
        return activity.lineCount;
    }

    public static int setLineCount( Act_ShopProductSingle activity, int value) {

        activity.lineCount = value;
        return value;
    }
    public static Context getContext(Act_ShopProductSingle activity) {
        return activity.context;
    }

    /**
     * All callbacks are empty; slide timing is driven by the touch listener and the runnable
     * instead.
     */
    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
        }

    }

    /**
     * Sizes the slider to half of Global.getSizeScreen, installs touch handling that pauses
     * auto-advance during a drag and restarts it on release, sets the pager adapter and indicator,
     * then schedules the first advance after 5000 ms. Any exception is printed and leaves the
     * slider partly set up.
     */
    private void initSlider(final List<Obj_Slider> listSlide) {
        try {
            ViewGroup.LayoutParams lp = rlLp_slider.getLayoutParams();
            lp.height = Global.getSizeScreen(context) / 2;
            rlLp_slider.setLayoutParams(lp);
            ImageSlideAdapter listSlider = new ImageSlideAdapter(context, listSlide);
            listSlider.registerDataSetObserver(indicator.getDataSetObserver());

            mViewPager.setOnPageChangeListener(new PageChangeListener());
            mViewPager.setOnTouchListener((v, event) -> {
                // Stops parent scroll containers from taking the horizontal drag away from the
                // pager.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        // Only the first move event of a drag removes the pending advance, since
                        // stopSliding is true for the rest of it.
                        if (handler != null && !stopSliding) {
                            stopSliding = true;
                            handler.removeCallbacks(animateViewPager);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (listSlide != null && listSlide.size() != 0) {
                            stopSliding = false;
                            if (handler != null) {
                                handler.removeCallbacks(animateViewPager);
                            }
                            // Builds a fresh handler and runnable; the old callbacks were removed
                            // first so two advance loops don't run side by side.
                            runnable(listSlide.size());
                            handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY_USER_VIEW);
                        }
                        break;
                }
                // Returning false leaves the touch for the ViewPager to handle as a normal swipe.
                return false;
            });

            ImageSlideAdapter_round adapter = new ImageSlideAdapter_round(context, listSlide, "");
            mViewPager.setAdapter(adapter);
            indicator.setViewPager(mViewPager);

            runnable(listSlide.size());
            handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Creates a new Handler and a self-reposting runnable that moves one page forward every 5000
     * ms and jumps back to page 0 from the last page; with size 3 the pages go 0, 1, 2, 0. Callers
     * must post it themselves.
     */
    public void runnable(final int size) {
        handler = new Handler();
        animateViewPager = () -> {
            if (!stopSliding) {
                if (mViewPager.getCurrentItem() == size - 1) {
                    mViewPager.setCurrentItem(0);
                } else {
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
                }
                handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY);
            }
        };
    }

    /**
     * The loading, no-network, retry and main panels are switched by these methods; showWait
     * leaves only the loading panel visible.
     */
    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        rlMain.setVisibility(View.GONE);
        rlLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlMain.setVisibility(View.VISIBLE);
        rlRetry.setVisibility(View.GONE);
    }

    /**
     * Shows the retry panel; tapping it or tvAll_tryconnection runs initi again.
     */
    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    /**
     * The Add, Fav and _alert pairs swap a spinner for their button text while a request runs;
     * INVISIBLE instead of GONE keeps the button's space.
     */
    @Override
    public void showWaitAdd() {
        loading_addbasket.setVisibility(View.VISIBLE);
        tv_add_bascket.setVisibility(View.INVISIBLE);
    }

    @Override
    public void removeWaitAdd() {
        loading_addbasket.setVisibility(View.INVISIBLE);
        tv_add_bascket.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailureAdd(String appErrorMessage) {
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
        loading_addbasket.setVisibility(View.INVISIBLE);
        tv_add_bascket.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWaitFav() {
        loadingIndicator.setVisibility(View.VISIBLE);
        tv_fav.setVisibility(View.INVISIBLE);
    }

    @Override
    public void removeWaitFav() {
        loadingIndicator.setVisibility(View.INVISIBLE);
        tv_fav.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailureFav(String appErrorMessage) {
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWait_alert() {
        tv_exist.setVisibility(View.INVISIBLE);
        loading_exist.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait_alert() {
        tv_exist.setVisibility(View.VISIBLE);
        loading_exist.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onFailure_alert(String appErrorMessage) {
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
        tv_exist.setVisibility(View.VISIBLE);
        loading_exist.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }

    /**
     * A failed logout request still clears the session locally and restarts at Splash with the
     * task cleared, the same as success and server failure.
     */
    @Override
    public void onFailure_logout(String appErrorMessage) {
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure(Ser_Single_Shop_Product_Single body) {
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    /**
     * A true status opens the basket list; a false one asks the user to try again.
     */
    @Override
    public void SetAdd_basket(Ser_Status_Change body) {
        try {
            if (body.isStatus()) {
                Intent intent = new Intent(context, Act_List_Buy_Packet.class);
                startActivity(intent);
            } else {
                Toast.makeText(context, "مجددا تلاش کنید", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onServerFailureAdd(Ser_Status_Change body) {
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        loading_addbasket.setVisibility(View.INVISIBLE);
        tv_add_bascket.setVisibility(View.VISIBLE);
    }

    /**
     * Status true shows the red alarm and highlighted border, false the gray ones; a confirmation
     * toast follows either way.
     */
    @Override
    public void Response_alert(Ser_Status_Change body) {
        try {
            if (body.isStatus()) {
                tv_exist.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_alarm_red_18dp, 0);
                tv_exist.setTextColor(getResources().getColor(R.color.colorPrimary));
                llExist.setBackgroundResource(R.drawable.border_shadow_radius_colorprimary);
            } else {
                tv_exist.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_alarm_gray_18dp, 0);
                tv_exist.setTextColor(getResources().getColor(R.color.gray_858585));
                llExist.setBackgroundResource(R.drawable.border_shadow_radius);
            }
            Toast.makeText(context, "ثبت گردید", Toast.LENGTH_SHORT).show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onServerFailure_alert(Ser_Status_Change body) {
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        loading_exist.setVisibility(View.INVISIBLE);
        tv_exist.setVisibility(View.VISIBLE);
        ;
    }

    @Override
    public void Responce_logout(Ser_Status_Change body) {
        if (loggingOut) return;
        try {
            sharedPreference.logoutUser();
            Intent intent = new Intent(context, Splash.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change body) {
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    /**
     * Fills the screen from the product data in a fixed order. An exception at any step is printed
     * and skips every step after it, which can leave data null so that adding to the basket shows
     * an error toast.
     */
    @Override
    public void Response(Ser_Single_Shop_Product_Single responce) {
        try {

            listSlider = responce.getData().getSlider();
            this.responce = responce.getData();

            sharedPreference.set_point(false);

            // bookmark 1 colours the favourite button red; any other value shows it gray.
            if (responce.getData().getBookmark() == 1) {
                tv_fav.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_fav_product_red_14dp, 0);
                tv_fav.setTextColor(getResources().getColor(R.color.colorPrimary));
                ll_fav.setBackgroundResource(R.drawable.border_shadow_radius_colorprimary);
            } else {
                tv_fav.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_fav_product_gray_14dp, 0);
                tv_fav.setTextColor(getResources().getColor(R.color.gray_858585));
                ll_fav.setBackgroundResource(R.drawable.border_shadow_radius);
            }

            // With no slider images the slider area is hidden and initSlider is not called, so no
            // auto-advance is scheduled for this load.
            if (listSlider.size() == 0) {
                rlLp_slider.setVisibility(View.GONE);
            } else {
                initSlider(listSlider);
            }

            // Concatenation with an empty string turns the numeric rate into text.
            tv_point.setText("" + responce.getData().getRate());

            tv_name.setText(responce.getData().getTitle());
            tv_parent.setText(responce.getData().getParent());

            rt_desc.setRichText(responce.getData().getDescription());
            if (responce.getData().getDescription().equals("")) {
                ll_desc.setVisibility(View.GONE);
            } else {
                rt_desc.setRichText("" + responce.getData().getDescription());

                // The line count is read in a runnable posted to the view, so it runs later on the
                // UI thread once the new text has had a layout pass.
                rt_desc.post(new Runnable() {
                    @Override
                    public void run() {
                        lineCount = rt_desc.getLayout().getLineCount();
                        // Fewer than 5 lines hides the toggle (3 lines gives hidden); 0 lines or 5
                        // and more keeps it visible (7 lines gives shown).
                        if (lineCount < 5 && lineCount > 0) {
                            button_toggle.setVisibility(View.GONE);
                        } else {
                            button_toggle.setVisibility(View.VISIBLE);

                        }
                    }
                });
            }
            rt_desc.setOnRichTextImageClickListener(new RichText.OnRichTextImageClickListener() {
                @Override
                public void imageClicked(List<String> imageUrls, int clickedImagePosition) {

                    // The URLs are copied into an ArrayList because putStringArrayListExtra
                    // requires that type.
                    ArrayList<String> list = new ArrayList<>();
                    for (int i = 0; i < imageUrls.size(); i++) {
                        list.add(imageUrls.get(i));
                    }
                    Intent intent1 = new Intent(getContext(Act_ShopProductSingle.this), Act_ShowPic_adpter.class);
                    intent1.putExtra("img_count", imageUrls.size());
                    intent1.putExtra("img_position", clickedImagePosition);
                    intent1.putStringArrayListExtra("img_url", list);
                    startActivity(intent1);
                }
            });

            // Count 0 means out of stock: the alert button becomes clickable, the basket button is
            // hidden, the price text is replaced by a fixed label, and the alarm styling follows
            // isAlert.
            if (responce.getData().getCount() == 0) {
                llExist.setClickable(true);
                tv_price.setText("ناموجود");
                tv_price.setTextColor(getResources().getColor(R.color.gray_4b4b4b));
                llExist.setBackgroundResource(R.drawable.border_shadow_radius);

                cl_add_basket.setVisibility(View.GONE);

                if (responce.getData().isAlert()) {
                    tv_exist.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_alarm_red_18dp, 0);
                    tv_exist.setTextColor(getResources().getColor(R.color.colorPrimary));
                    llExist.setBackgroundResource(R.drawable.border_shadow_radius_colorprimary);
                } else {
                    tv_exist.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_alarm_gray_18dp, 0);
                    tv_exist.setTextColor(getResources().getColor(R.color.gray_858585));
                    llExist.setBackgroundResource(R.drawable.border_shadow_radius);
                }
            } else {

                // In stock: the alert button is disabled and the basket button shown.
                llExist.setClickable(false);

                llExist.setBackgroundResource(R.drawable.border_shadow_radius_disable);

                cl_add_basket.setVisibility(View.VISIBLE);

                tv_price.setVisibility(View.VISIBLE);

                // A price string of "0" shows a fixed label instead of an amount. Otherwise a
                // non-zero discount_percent shows discount_price, for example 20 percent off shows
                // the discount price, while 0 percent shows price; the number passes through
                // GetMoneyFormat, then replaceEngToArb.
                if (responce.getData().getPrice().equals("0")) {
                    tv_price.setText("رایگان");
                } else {
                    if (responce.getData().getDiscount_percent() != 0) {
                        tv_price.setText(number_formater_aln.replaceEngToArb(number_formater_aln.GetMoneyFormat(responce.getData().getDiscount_price())) + " تومان");
                    } else {
                        tv_price.setText(number_formater_aln.replaceEngToArb(number_formater_aln.GetMoneyFormat(responce.getData().getPrice())) + " تومان");
                    }
                }
            }

            // Attributes are appended to the list made in CreateAdapter, and the adapter is then
            // attached with them.
            attributes.addAll(responce.getData().getAttributes());
            adapter_attributes.setAttributes(attributes);
            rv_attributes.setAdapter(adapter_attributes);
            if (attributes.size() == 0) {
                ll_sizeAndColor.setVisibility(View.GONE);
            }

            // Default selection is the first option (index 0) of each attribute group. data is
            // rebuilt after each one is added, so the last build holds them all; with no
            // attributes data carries an empty JSON array.
            jsonArray = new JSONArray();
            if (attributes.size() > 0) {
                for (int i = 0; i < attributes.size(); i++) {

                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("attribute_uuid", attributes.get(i).getData().get(0).getUuid());
                        jsonObject.put("title", attributes.get(i).getData().get(0).getTitle());
                        jsonObject.put("description", attributes.get(i).getData().get(0).getDescription());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    jsonArray.put(jsonObject);

                    data = setDataForAddToBascket(this.responce);

                }
            } else {
                data = setDataForAddToBascket(this.responce);
            }

            // Suggested products fill the horizontal list; the list and its title are hidden when
            // there are none.
            list_suggested.addAll(responce.getData().getSuggestedList());
            adapter_product_sugested.setData(list_suggested);
            rv_suggested.setAdapter(adapter_product_sugested);
            if (list_suggested.size() == 0) {
                tv_title_offer_product.setVisibility(View.GONE);
                rv_suggested.setVisibility(View.GONE);
            }
            // setSize is called last, after the content that sets ll_vote's height has been
            // filled.
            setSize();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Nothing changes when status is false. Otherwise bookmark 1 shows the red style and stores
     * false through setfav_product, any other value shows gray and stores true.
     */
    @Override
    public void SetFavorite(Ser_Favorite_Store body) {
        try {
            if (body.isStatus()) {
                if (body.getBookmark() == 1) {
                    tv_fav.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_fav_product_red_14dp, 0);
                    tv_fav.setTextColor(getResources().getColor(R.color.colorPrimary));
                    ll_fav.setBackgroundResource(R.drawable.border_shadow_radius_colorprimary);
                    Toast.makeText(context, "به لیست علاقه مندی ها اضافه شد", Toast.LENGTH_SHORT).show();
                    sharedPreference.setfav_product(false);
                } else {
                    tv_fav.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_fav_product_gray_14dp, 0);
                    tv_fav.setTextColor(getResources().getColor(R.color.gray_858585));
                    ll_fav.setBackgroundResource(R.drawable.border_shadow_radius);
                    Toast.makeText(context, "از لیست علاقه مندی ها حذف شد", Toast.LENGTH_SHORT).show();
                    sharedPreference.setfav_product(true);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sends the logout request and, without waiting for it, clears the session, restarts at Splash
     * with the task cleared and finishes; loggingOut makes the later logout callbacks do nothing.
     */
    @Override
    public void SetLogOut() {
        loggingOut = true;
        shopProductSinglePresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId(context), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    @Override
    public void onServerFailureFav(Ser_Favorite_Store body) {
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds a basket row with count 1 from the product and session; price uses discount_price
     * when discount_percent is non-zero. Attributes come from jsonArray's current JSON, so
     * jsonArray must already exist. On exception the partly filled row is still returned, and
     * item_uuid is left for tv_add_bascket to set.
     */
    private Obj_BascketList_Offline setDataForAddToBascket(Obj_Data data) {
        Obj_BascketList_Offline data2 = new Obj_BascketList_Offline();
        try {
            data2.setApi_token(sharedPreference.get_api_token());
            data2.setUser_uuid(sharedPreference.get_uuid());
            data2.setTitle(data.getTitle());
            data2.setDescription(data.getDescription());
            data2.setCount(1);
            data2.setImage_path(data.getImagePath());
            data2.setPrice(data.getDiscount_percent() == 0 ? data.getPrice() : data.getDiscount_price());
            data2.setUuid(data.getUuid());
            data2.setAttributes(jsonArray.toString());

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return data2;
    }

    @Override
    public void OnclickListener(int posirion, int position_click) {

        try {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("attribute_uuid", attributes.get(position_click).getData().get(posirion).getUuid());
                jsonObject.put("title", attributes.get(position_click).getData().get(posirion).getTitle());
                jsonObject.put("description", attributes.get(position_click).getData().get(posirion).getDescription());

                // Another entry with the new choice's title is removed; the new object is
                // appended only if no entry already had its attribute_uuid.
                boolean rep = false;
                for (int k = 0; k < jsonArray.length(); k++) {
                    if (jsonObject.getString("attribute_uuid").equals(jsonArray.getJSONObject(k).getString("attribute_uuid"))) {
                        rep = true;
                    } else if (jsonObject.getString("title").equals(jsonArray.getJSONObject(k).getString("title"))) {
                        jsonArray.remove(k);
                    }
                }
                if (!rep) {
                    jsonArray.put(jsonObject);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            data = setDataForAddToBascket(this.responce);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Refreshes the basket badge from the stored count each time the screen returns; 0 or less
     * hides it.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            if (sharedPreference.getcount_paket() > 0) {
                tvCount.setVisibility(View.VISIBLE);
                tvCount.setText("" + sharedPreference.getcount_paket());
            } else {
                tvCount.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Removes the pending slide so the runnable stops touching the pager, and tells the presenter
     * to clean up, before the activity goes away.
     */
    @Override
    public void onDestroy() {
        if (handler != null) {
            handler.removeCallbacks(animateViewPager);
        }
        if (act_shopProductSingle == this) {
            act_shopProductSingle = null;
            tv_point = null;
        }
        shopProductSinglePresenter.onDestroy();
        super.onDestroy();
    }

    @OnClick({R.id.rlRetry, R.id.tvAll_tryconnection})
    public void clicktvAll_tryconnection() {
        initi();
    }

    /**
     * Attributes use a single vertical column and suggestions a horizontal row; nested scrolling
     * is off so both lists move with the page instead of scrolling inside it.
     */
    public void CreateAdapter() {
        adapter_attributes = new Adapter_Attributes(context);
        adapter_attributes.setListener(this);
        adapter_product_sugested = new Adapter_Shop(context, "main");
        GridLayoutManager = new Global.RtlGridLayoutManager(this, 1, RecyclerView.VERTICAL, false);
        layoutManager = new Global.RtlGridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false);
        attributes = new ArrayList<>();
        list_suggested = new ArrayList<>();
        rv_attributes.setLayoutManager(GridLayoutManager);
        rv_attributes.setNestedScrollingEnabled(false);
        rv_suggested.setLayoutManager(layoutManager);
        rv_suggested.setNestedScrollingEnabled(false);
    }

    /**
     * Copies Splash.CONFIGS and checks two fixed positions: favourites are hidden when the entry
     * at index 3 has type 4 and status 0, comments when the entry at index 21 has type 22 and
     * status 0. An exception, such as a list too short, is printed and stops the remaining checks.
     */
    private void setConfig() {
        try {
            configs.clear();
            configs.addAll(Splash.CONFIGS);

            if (configs.get(3).getType() == 4 && configs.get(3).getStatus() == 0) {
                ll_fav.setVisibility(View.GONE);
            }
            if (configs.get(21).getType() == 22 && configs.get(21).getStatus() == 0) {
                ll_comment.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sets up the description's expand and collapse animation: 1000 ms with overshoot
     * interpolators.
     */
    public void initExpandView() {
        try {
            rt_desc.setAnimationDuration(1000L);
            rt_desc.setInterpolator(new OvershootInterpolator());
            rt_desc.setExpandInterpolator(new OvershootInterpolator());
            rt_desc.setCollapseInterpolator(new OvershootInterpolator());
            button_toggle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    rt_desc.toggle();
                    tvbutton_toggle.setText(rt_desc.isExpanded() ? R.string.cloaseloadmoretext : R.string.loadmoretext);
                }
            });
            button_toggle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips between collapsed and expanded and switches the label and the down or
                    // up arrow icon to match.
                    if (rt_desc.isExpanded()) {
                        rt_desc.collapse();
                        tvbutton_toggle.setText(R.string.loadmoretext);
                        tvbutton_toggle.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_arrow_drop_down_black_24dp), null, null, null);

                    } else {

                        rt_desc.expand();
                        tvbutton_toggle.setText(R.string.cloaseloadmoretext);
                        tvbutton_toggle.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_arrow_drop_up_black_24dp), null, null, null);

                    }
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Without a network only the no-network panel is shown. Otherwise it resets listSlider and
     * requests the product with the stored token and user uuid; the retry handler calls this
     * again.
     */
    public void initi() {
        try {
            if (Global.NetworkConnection()) {
                setDataSlider();
                shopProductSinglePresenter.get_Shop_Product_single(sharedPreference.get_api_token(), sharedPreference.get_uuid(), product_uuid, 0);

            } else {
                rlNoWifi.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setDataSlider() {
        listSlider = new ArrayList<>();
    }

    @OnClick(R.id.ll_comment)
    public void ll_comment() {
        if (sharedPreference.isLoggedIn()) {
            Intent intent = new Intent(context, Act_CommentProduct.class);
            intent.putExtra("product_uuid", product_uuid);
            startActivity(intent);
        } else {
            showdialogin();
        }
    }

    /**
     * Makes ll_vote square by giving it a width equal to its measured height. The listener removes
     * itself on its first call, so this runs once per setSize call; versions before Jelly Bean use
     * the older remove method.
     */
    private void setSize() {
        try {
            ViewTreeObserver vto = ll_vote.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int width = 0;
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        ll_vote.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    } else {
                        ll_vote.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                    width = ll_vote.getHeight();
                    ViewGroup.LayoutParams lp = ll_vote.getLayoutParams();
                    lp.width = width;
                    ll_vote.setLayoutParams(lp);

                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @OnClick(R.id.ll_fav)
    public void ll_fav() {
        // Favourite toggling needs both a login and a network; without a network only a toast is
        // shown.
        if (sharedPreference.isLoggedIn()) {
            if (Global.NetworkConnection()) {
                shopProductSinglePresenter.set_favotite(sharedPreference.get_api_token(), sharedPreference.get_uuid(), product_uuid, 1, 0);
            } else {
                Toast.makeText(context, R.string.check_net, Toast.LENGTH_SHORT).show();
            }
        } else {
            showdialogin();
        }
    }

    /**
     * Response makes llExist clickable only when the product is out of stock, so this normally
     * fires for unavailable items.
     */
    @OnClick(R.id.llExist)
    public void sw_exist() {
        try {
            if (sharedPreference.isLoggedIn()) {
                if (Global.NetworkConnection()) {
                    shopProductSinglePresenter.set_alert(sharedPreference.get_api_token(), sharedPreference.get_uuid(), product_uuid, 0);
                } else {
                    Toast.makeText(context, R.string.check_net, Toast.LENGTH_SHORT).show();
                }
            } else {
                showdialogin();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @OnClick(R.id.iv_back)
    public void iv_back() {
        finish();
    }

    @OnClick(R.id.tv_add_bascket)
    public void tv_add_bascket() {
        // data is null until Response builds it, for example when loading failed.
        if (data == null) {
            Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
            return;
        }
        // Each tap gets a fresh item_uuid, so a newly inserted row has its own id while an update
        // reuses the stored row's id.
        data.setItem_uuid(UUID.randomUUID().toString());

        if (sharedPreference.isLoggedIn()) {

            // Set when an existing basket row was matched and its count raised, so no new row is
            // inserted.
            boolean is_dorud = false;
            basketList = new ArrayList<>();
            dbAdapter.open();
            basketList.addAll(dbAdapter.SELECT_ITEM_BASCKETLIST());

            if (basketList.size() > 0) {
                for (int i = 0; i < basketList.size(); i++) {
                    String uuid = data.getUuid();
                    // Only rows for the same product are compared; their stored attribute JSON
                    // decides whether they are the same variant.
                    if (basketList.get(i).getUuid().equals(uuid)) {
                        try {
                            JSONArray array = new JSONArray(data.getAttributes());
                            JSONArray array2 = new JSONArray(basketList.get(i).getAttributes());
                            // Both empty means a product without attributes, so the existing row's
                            // count is raised by one.
                            if (array.length() == 0 && array2.length() == 0) {
                                dbAdapter.UPDATE_BascketList(basketList.get(i).getItem_uuid(), basketList.get(i).getCount() + 1);
                                is_dorud = true;
                                break;
                            } else {
                                // Arrays of different length are treated as a different variant,
                                // so the search moves on to later rows.
                                if (array.length() != array2.length()) {
                                    continue;
                                } else {
                                    // the item matches only if every stored attribute is among the selected ones
                                    boolean curent = true;
                                    // For example, stored [A, B] against selected [B, A] matches
                                    // and raises the count, while stored [A, B] against selected
                                    // [A, C] fails on B and the search moves on.
                                    for (int k = 0; k < array2.length(); k++) {
                                        boolean repete = false;
                                        for (int j = 0; j < array.length(); j++) {
                                            if (array2.getJSONObject(k).getString("attribute_uuid").equals(array.getJSONObject(j).getString("attribute_uuid"))) {
                                                repete = true;
                                                break;
                                            }
                                        }
                                        if (repete == false) {
                                            curent = false;
                                        }
                                    }
                                    if (curent == false) {
                                        continue;
                                    } else {
                                        dbAdapter.UPDATE_BascketList(basketList.get(i).getItem_uuid(), basketList.get(i).getCount() + 1);
                                        is_dorud = true;
                                        break;
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A JSON error stops the search; is_dorud stays false, so the item is
                            // inserted as a new row.
                            break;
                        }
                    }
                }
                if (is_dorud == false) {
                    dbAdapter.INSERT_To_BascketList(data);
                }
            } else {
                dbAdapter.INSERT_To_BascketList(data);
            }
            // The database is closed after the insert or update and before the basket list opens.
            dbAdapter.close();

            // The success toast and the basket list follow both the update and the insert paths.
            Toast.makeText(context, "محصول با موفقیت به سبد خرید اضافه شد", Toast.LENGTH_SHORT).show();

            Intent intent = new Intent(context, Act_List_Buy_Packet.class);
            startActivity(intent);
        } else {
            showdialogin();
        }
    }

    /**
     * Opens the basket list for logged-in users; others get the login dialog.
     */
    @OnClick(R.id.iv_packet)
    public void iv_packet() {
        if (sharedPreference.isLoggedIn()) {
            Intent intent = new Intent(context, Act_List_Buy_Packet.class);
            startActivity(intent);
        } else {
            showdialogin();
        }
    }

    /**
     * Voting opens Dialog_vote_product with this product's uuid, only for logged-in users.
     */
    @OnClick(R.id.ll_vote)
    public void ll_vote() {
        if (sharedPreference.isLoggedIn()) {
            Intent intent = new Intent(context, Dialog_vote_product.class);
            intent.putExtra("product_uuid", product_uuid);
            startActivity(intent);
        } else {
            showdialogin();
        }
    }

    /**
     * The OK action dismisses the dialog and opens Act_Login; cancel only dismisses. The dialog is
     * kept in a field so both lambdas can reach it.
     */
    private void showdialogin() {
        Dialog_CustomeInst = new Dialog_Custom(context, view -> {
            Dialog_CustomeInst.dismiss();

            Intent intent = new Intent(context, Act_Login.class);
            startActivity(intent);
        }, view -> Dialog_CustomeInst.dismiss());
        Dialog_CustomeInst.setTitle("حساب کاربری");
        Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }

    public Dialog_Custom Dialog_CustomeInst;

    /**
     * Login-gated shortcut to the basket list, bound by ButterKnife to llbutton_toggle.
     */
    @OnClick(R.id.llbutton_toggle)
    public void Expand() {
        if (sharedPreference.isLoggedIn()) {
            Intent intent = new Intent(context, Act_List_Buy_Packet.class);
            startActivity(intent);
        } else {
            showdialogin();
        }

    }
}
