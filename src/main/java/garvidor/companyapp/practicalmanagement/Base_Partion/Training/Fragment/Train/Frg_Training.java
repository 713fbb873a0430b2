/*
 * Shows one training and the list of its courses. onCreateView binds the views, injects the API
 * interface and builds the presenter, passing this fragment both as its Frg_TrainingView and as
 * its UnauthorizedView; it then calls initi to request page 1. Each reply reaches Response. On
 * page 1, Response clears the list and fills the header through show_information; it then appends
 * the page and uses the page size to decide whether the scroll listener may request another page.
 * current_paging and mHaveMoreDataToLoad are shared by the scroll listener, showWait and Response,
 * so scrolling asks for one page at a time. The favourite, reminder, add and payment buttons first
 * check that the user is logged in, then open another screen or call the presenter.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Training.Fragment.Train;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.companyapp.practicalmanagement.BaseModel.Obj_Data;
import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Products_Single;
import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.Introduce.Activity.Act_Introduce_List;
import garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.practicalmanagement.Base_Partion.Reminder.ReminderList.Act_ReminderList;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Splash;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Dialog.Payment.Dialog_Codeoff;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Dialog.Payment.Dialog_Codeoffe_wallet;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Model.Ser_Favorite_Store;
import garvidor.companyapp.practicalmanagement.Base_Partion.User_Favorite.Adapter.Adapter_Course_Fav;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.Dialog_Custom;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Component.Number_Formater_Aln;
import garvidor.companyapp.practicalmanagement.Component.RichText;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.R;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

/**
 * Training page (plain mode): the training's title, description, price and buttons, with all its
 * courses in one list paged from product/single (learning status 2 = all). A course opens the
 * course page. The host calls set_product_uuid before the view is created.
 */
public class Frg_Training extends Fragment implements Frg_TrainingView, UnauthorizedView {

    /**
     * show_information shows or hides this from the server's bookmark flag, and setConfig may then
     * hide it again when its config entry is off.
     */
    @BindView(R.id.rl_fav)
    public RelativeLayout rl_fav;
    @BindView(R.id.rvList)
    public RecyclerView rv_list_course;
    @BindView(R.id.iv_fav)
    public ImageView iv_fav;
    @BindView(R.id.iv_reminder)
    public ImageView iv_reminder;
    @BindView(R.id.pb_fav)
    public AVLoadingIndicatorView pb_fav;
    @BindView(R.id.tv_price)
    public TextView tv_price;
    /**
     * Visible only when the price is an amount to pay, which is the default case of the price
     * switch.
     */
    @BindView(R.id.rl_payment)
    public RelativeLayout rl_payment;
    /**
     * Visible only when the price is not "0" and introduce_count is not zero; setConfig can still
     * hide it afterwards.
     */
    @BindView(R.id.rl_add)
    public RelativeLayout rl_add;
    @BindView(R.id.tv_user_access_count)
    public TextView tv_user_access_count;
    @BindView(R.id.rt_desc)
    public RichText rt_desc;
    @BindView(R.id.rlNoWifi)
    public RelativeLayout rlNoWifi;
    @BindView(R.id.llMain)
    public LinearLayout llMain;
    @BindView(R.id.rlLoading)
    public RelativeLayout rlLoading;
    /**
     * Shown after a reply leaves the list empty, and hidden as soon as any row is present.
     */
    @BindView(R.id.tvNoitem)
    public TextView tvNotItem;
    /**
     * Small loader used for pages after the first; page 1 uses the full-screen rlLoading instead.
     */
    @BindView(R.id.pv_loadingbt)
    public ProgressView pv_loadingbt;
    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;
    @BindView(R.id.tvexpandview)
    public TextView tvbutton_toggle;
    @BindView(R.id.llbutton_toggle)
    public LinearLayout button_toggle;
    @BindView(R.id.ll_desc)
    public LinearLayout ll_desc;
    @BindView(R.id.tv_title)
    public TextView tv_title;

    /**
     * Filled by the component injection in onCreateView, which must run before the presenter is
     * constructed, because the presenter is built with this value.
     */
    @Inject
    public RetrofitApiInterface retrofitApiInterface;

    public Frg_TrainingPresenter frg_trainingPresenter;
    public ClsSharedPreference sharedPreference;
    public Number_Formater_Aln number_formater_aln;
    public FragmentActivity context;
    public Dialog_Custom Dialog_CustomeInst;
    public BottomSheetDialog mBottomSheetDialog;
    public Adapter_Course_Fav adapter;
    /**
     * Rows of every page loaded so far, in page order; they are cleared only when a page-1 reply
     * arrives.
     */
    public List<Obj_Data> listinfo = new ArrayList<>();
    /**
     * Must be set by the host before the view is created; it is sent with every course and
     * favourite request and passed on to the reminder, introduce and payment screens.
     */
    public String product_uuid;
    /**
     * Price string from the last page-1 reply, using the codes of the price switch; it stays null
     * until that first reply, and tv_add and tv_payment read it.
     */
    public String price;
    public String title;
    /**
     * Copied from the page-1 information; tv_add branches on Introduce_status and introduce_count.
     */
    public int Introduce_status, introduce_count, isFav;
    /**
     * 1-based page number of the last request; initi resets it to 1 and the scroll listener raises
     * it by one.
     */
    public int current_paging = 1;
    /**
     * True only after a reply filled a whole page, and cleared before each next-page request, so
     * repeated scroll events at the bottom cannot request the same page twice.
     */
    public boolean mHaveMoreDataToLoad = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_train, container, false);
        ButterKnife.bind(this, view);
        context = getActivity();
        sharedPreference = new ClsSharedPreference(context);
        number_formater_aln = new Number_Formater_Aln();
        ((Global) context.getApplication()).getGitHubComponent().inject_course_info(this);
        frg_trainingPresenter = new Frg_TrainingPresenter(retrofitApiInterface, this, context, this);
        adapter = new Adapter_Course_Fav(context);
        adapter.setData(listinfo);
        rv_list_course.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Lets the list move with the outer scroll view rather than scroll on its own, so the
        // list's own scroll end is never reached.
        rv_list_course.setNestedScrollingEnabled(false);
        rv_list_course.setAdapter(adapter);
        // The list sits inside the scroll view, so the next page is asked for when the scroll view
        // reaches its bottom.
        NestedScrollView scrollView = view.findViewById(R.id.nsv_train);
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            View child = v.getChildAt(0);
            // Bottom test, for example: content 3000 px high, scroll view 1000 px high, scrollY
            // 2000 gives 2000 + 1000 >= 3000, so the next page is loaded if the last reply was
            // full.
            if (child != null && scrollY + v.getHeight() >= child.getMeasuredHeight() && mHaveMoreDataToLoad) {
                // Cleared first so that more scroll events arriving while this page loads do
                // nothing; Response decides whether to set it again.
                mHaveMoreDataToLoad = false;
                current_paging++;
                load_page();
            }
        });
        // The toggle listener is attached before the first load, so the description button works
        // as soon as the header appears.
        initExpandView();
        initi();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // After a purchase (of this training from the wallet, or of one of its courses) the page
        // is loaded again so prices and locks show the bought state.
        if (sharedPreference.getBuytrain() || sharedPreference.getBuycourse()) {
            initi();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that comes without onCreateView ever having run;
        // otherwise this cancels the presenter's pending work.
        if (frg_trainingPresenter != null)
            frg_trainingPresenter.onDestroy();
    }

    public void set_product_uuid(String product_uuid) {
        this.product_uuid = product_uuid;
    }

    public void initi() {
        // When offline, only the no-network panel is shown; the current rows and paging state stay
        // as they were.
        if (Global.NetworkConnection()) {
            // A reload always starts from page 1 and blocks scroll paging until the page-1 reply
            // has arrived.
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            load_page();
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    private void load_page() {
        // Every request sends the same learning status 2 and a final 0; only the page number
        // changes from one request to the next.
        frg_trainingPresenter.get_list_course(sharedPreference.get_api_token(), sharedPreference.get_uuid(),
                product_uuid, current_paging, 2, 0);
    }

    /**
     * Reads fixed positions of the splash config list. An entry hides its view only when its type
     * matches the expected one and its status is 0; for example, position 3 must have type 4. Any
     * exception, such as a list that is too short or null, is caught and printed, and the views
     * then stay as show_information set them.
     */
    private void setConfig() {
        try {
            List<Obj_Configs> configs = Splash.CONFIGS;
            if (configs.get(20).getType() == 21 && configs.get(20).getStatus() == 0)
                rl_add.setVisibility(View.GONE);
            if (configs.get(3).getType() == 4 && configs.get(3).getStatus() == 0)
                rl_fav.setVisibility(View.GONE);
            if (configs.get(18).getType() == 19 && configs.get(18).getStatus() == 0)
                iv_reminder.setVisibility(View.GONE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The button's text and arrow are switched on every click to match the state the description
     * has just moved to.
     */
    public void initExpandView() {
        rt_desc.setAnimationDuration(1000L);
        rt_desc.setInterpolator(new OvershootInterpolator());
        button_toggle.setOnClickListener(v -> {
            if (rt_desc.isExpanded()) {
                rt_desc.collapse();
                tvbutton_toggle.setText(R.string.loadmoretext);
                tvbutton_toggle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_arrow_drop_down_black_24dp, 0, 0, 0);
            } else {
                rt_desc.expand();
                tvbutton_toggle.setText(R.string.cloaseloadmoretext);
                tvbutton_toggle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_arrow_drop_up_black_24dp, 0, 0, 0);
            }
        });
    }

    @Override
    public void Response(Ser_Products_Single ser_products_single) {
        // A missing list is treated as an empty page, so the flags and the empty-list view are
        // still updated.
        List<Obj_Data> page = ser_products_single.getData().getList();
        if (page == null)
            page = new ArrayList<>();
        // Work done only for page 1: the purchase flags are cleared so onResume does not reload
        // again, the old rows are dropped and the header is filled again.
        if (current_paging == 1) {
            sharedPreference.setBuycourse(false);
            sharedPreference.setBuytrain(false);
            listinfo.clear();
            show_information(ser_products_single);
        }
        listinfo.addAll(page);
        adapter.notifyDataSetChanged();
        tvNotItem.setVisibility(listinfo.size() == 0 ? View.VISIBLE : View.GONE);
        // A full page means more may follow. For example, with perPage 10, a page of 10 rows
        // allows another request, while 7 rows or a missing meta stop paging.
        mHaveMoreDataToLoad = ser_products_single.getMeta() != null
                && page.size() == ser_products_single.getMeta().getPerPage();
    }

    /**
     * Fills the header and keeps price, title, bookmark and introduce fields that the click
     * handlers read later.
     */
    private void show_information(Ser_Products_Single ser_products_single) {
        Ser_Products_Single.Obj_Information information = ser_products_single.getData().getInformation();
        rl_fav.setVisibility(ser_products_single.getData().getConfig().getBookmark_able() == 1 ? View.VISIBLE : View.GONE);
        price = information.getPrice();
        title = information.getTitle();
        isFav = information.getBookmark();
        Introduce_status = information.getIntroduce_status();
        introduce_count = information.getIntroduce_count();
        tv_title.setText(title);
        if (information.getUserAccessCount() == 0) {
            tv_user_access_count.setVisibility(View.GONE);
        } else {
            tv_user_access_count.setVisibility(View.VISIBLE);
            // The access count is shown with a fixed text only when it is not zero.
            tv_user_access_count.setText("" + information.getUserAccessCount() + " نفر در این دوره شرکت کرده است");
        }
        iv_reminder.setVisibility(information.getRemember_status() == 0 ? View.GONE : View.VISIBLE);
        // For example, price "0" hides the add button, and so does introduce_count 0 with any
        // price.
        rl_add.setVisibility(price.equals("0") || introduce_count == 0 ? View.GONE : View.VISIBLE);
        iv_fav.setImageResource(isFav == 1 ? R.drawable.ic_fav_red_24dp : R.drawable.ic_fav_gray_24dp);
        if (information.getDescription() == null || information.getDescription().equals("")) {
            ll_desc.setVisibility(View.GONE);
        } else {
            ll_desc.setVisibility(View.VISIBLE);
            rt_desc.setRichText(information.getDescription());
        }
        // "0" free, "-2" bought, "-1" not sold alone, "-3" the earlier classes must be bought
        // first; any other value is the amount to pay.
        switch (price) {
            case "0":
                tv_price.setVisibility(View.VISIBLE);
                tv_price.setText("رایگان");
                rl_payment.setVisibility(View.GONE);
                break;
            case "-2":
                tv_price.setVisibility(View.VISIBLE);
                tv_price.setText("پرداخت شده");
                rl_payment.setVisibility(View.GONE);
                break;
            case "-1":
            case "-3":
                tv_price.setVisibility(View.GONE);
                rl_payment.setVisibility(View.GONE);
                break;
            default:
                tv_price.setText(number_formater_aln.replaceEngToArb(number_formater_aln.GetMoneyFormat(price)) + " تومان");
                tv_price.setVisibility(View.VISIBLE);
                rl_payment.setVisibility(View.VISIBLE);
                break;
        }
        // Called last, so that the config switch-offs win over the visibilities set above.
        setConfig();
    }

    @Override
    public void onServerFailure(Ser_Products_Single status) {
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        // The retry panel's click runs initi, which restarts from page 1.
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        // Page 1 hides all content behind the full loader; later pages keep the list visible and
        // show only the bottom loader.
        if (current_paging == 1) {
            llMain.setVisibility(View.GONE);
            rlLoading.setVisibility(View.VISIBLE);
        } else {
            pv_loadingbt.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void removeWait() {
        // Every reply path ends in the same state, with all status panels hidden and the content
        // shown.
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
        llMain.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWaitFav() {
        pb_fav.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the icon's space, so the row does not reflow while the
        // loader is shown.
        iv_fav.setVisibility(View.INVISIBLE);
    }

    @Override
    public void removeWaitFav() {
        pb_fav.setVisibility(View.INVISIBLE);
        iv_fav.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailureFav(String appErrorMessage) {
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailureFav(Ser_Favorite_Store status) {
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Favorite_Store(Ser_Favorite_Store fav_obj) {
        // Nothing changes unless the status is true. On success the stored fav_train flag is set,
        // and the icon follows the bookmark value in the reply, not the value that was sent.
        if (fav_obj.isStatus()) {
            sharedPreference.setfav_train(true);
            if (fav_obj.getBookmark() == 1) {
                iv_fav.setImageResource(R.drawable.ic_fav_red_24dp);
                Toast.makeText(context, "به لیست علاقه مندی ها اضافه شد", Toast.LENGTH_SHORT).show();
            } else {
                iv_fav.setImageResource(R.drawable.ic_fav_gray_24dp);
                Toast.makeText(context, "از لیست علاقه مندی ها حذف شد", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The OK action dismisses the dialog and opens login; the cancel action only dismisses it.
     */
    private void showdialogin() {
        Dialog_CustomeInst = new Dialog_Custom(context,
                v -> {
                    Dialog_CustomeInst.dismiss();
                    startActivity(new Intent(context, Act_Login.class));
                },
                v -> Dialog_CustomeInst.dismiss());
        Dialog_CustomeInst.setTitle("حساب کاربری");
        Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }

    @OnClick(R.id.iv_fav)
    public void iv_fav() {
        if (sharedPreference.isLoggedIn()) {
            // The request always sends 1 and 0; the state shown afterwards comes only from the
            // reply handled in Favorite_Store.
            if (Global.NetworkConnection())
                frg_trainingPresenter.set_favotite(sharedPreference.get_api_token(), sharedPreference.get_uuid(), product_uuid, 1, 0);
            else
                Toast.makeText(context, R.string.check_net, Toast.LENGTH_SHORT).show();
        } else {
            showdialogin();
        }
    }

    @OnClick(R.id.iv_reminder)
    public void iv_reminder() {
        if (sharedPreference.isLoggedIn()) {
            Intent intent = new Intent(context, Act_ReminderList.class);
            // The extra keys are read by the reminder screen under these exact names; title comes
            // from the last page-1 reply.
            intent.putExtra("tarin_uuid", product_uuid);
            intent.putExtra("train_name", title);
            startActivity(intent);
        } else {
            showdialogin();
        }
    }

    @OnClick(R.id.tv_add)
    public void tv_add() {
        if (!sharedPreference.isLoggedIn()) {
            showdialogin();
        } else if (Introduce_status == 1) {
            Intent intent = new Intent(context, Act_Introduce_List.class);
            intent.putExtra("product_uuid", product_uuid);
            startActivity(intent);
        } else if (price.equals("-2") || price.equals("0") || price.equals("-1")) {
            if (introduce_count == 0 && price.equals("-2"))
                Toast.makeText(context, "این دوره اشتراکی نمی باشد", Toast.LENGTH_SHORT).show();
            else
                Toast.makeText(context, "نمی توانید به شخصه دیگری دسترسی دهید", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, "ابتدا باید دوره را خریداری کنید", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.tv_payment)
    public void tv_payment() {
        if (!sharedPreference.isLoggedIn()) {
            showdialogin();
            return;
        }
        // Both options of the sheet pass the same three extras, which are the product uuid, the
        // raw unformatted price string and the type "training"; they differ only in the activity
        // they start.
        View view = getLayoutInflater().inflate(R.layout.bottomsheetpayment, null);
        view.findViewById(R.id.tv_pay_bag).setOnClickListener(v -> {
            Intent intent = new Intent(context, Dialog_Codeoffe_wallet.class);
            intent.putExtra("uuid_value", product_uuid);
            intent.putExtra("price", price);
            intent.putExtra("type_param", "training");
            startActivity(intent);
        });
        view.findViewById(R.id.tv_pay_online).setOnClickListener(v -> {
            Intent intent = new Intent(context, Dialog_Codeoff.class);
            intent.putExtra("uuid_value", product_uuid);
            intent.putExtra("price", price);
            intent.putExtra("type_param", "training");
            startActivity(intent);
        });
        mBottomSheetDialog = new BottomSheetDialog(context, 0);
        mBottomSheetDialog.setContentView(view);
        mBottomSheetDialog.show();
    }

    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void clicktvAll_tryconnection() {
        // Used by both the no-network panel and the retry panel.
        initi();
    }

    @Override
    public void SetLogOut() {
        // The logout request is sent, but the local session is cleared right away without waiting
        // for it; the app then restarts at Splash in a cleared task and the host activity is
        // finished.
        frg_trainingPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId_2(), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        context.finish();
    }

    @Override
    public void Responce_logout(Ser_Status_Change ser_status_change) {
        // Each logout callback clears the session again, whatever the outcome of the request.
        sharedPreference.logoutUser();
    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
        sharedPreference.logoutUser();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change ser_status_change) {
        sharedPreference.logoutUser();
    }

    /**
     * No progress is shown during logout.
     */
    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }
}
