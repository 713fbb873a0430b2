/*
 * Shows one course's detail page. On view creation and on retry it asks the presenter for the
 * course named by product_uuid. The presenter calls back through this fragment, acting as both the
 * course view and the unauthorized view, with wait, result, failure and logout events. GetCourse
 * fills the title, price, favorite icon, discussion row and rich description, hands the slider
 * list to the hosting Act_Course_Single, then applies the app-wide configs from Splash. Payment,
 * favorite and discussion clicks need a logged-in user and otherwise open a login prompt.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Course.Fragment.Description;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.companyapp.practicalmanagement.BaseModel.Obj_Slider;
import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Products_Single;
import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.Course.Course.Act_Course_Single;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Activity.Discuss.Act_Discuss;
import garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Splash;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Dialog.Payment.Dialog_Codeoff;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Dialog.Payment.Dialog_Codeoffe_wallet;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Model.Ser_Favorite_Store;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.Dialog_Custom;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Component.Number_Formater_Aln;
import garvidor.companyapp.practicalmanagement.Component.RichText;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.R;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

/**
 * Passes itself twice to the presenter constructor, once as the course view and once as the
 * unauthorized-session view.
 */
public class Frg_Description extends Fragment implements Frg_DescriptionView, UnauthorizedView {
    public int lineCount = 0;
    @BindView(R.id.rl_Discuss)
    public RelativeLayout rl_Discuss;


    @BindView(R.id.iv_fav)
    public ImageView iv_fav;


    @BindView(R.id.cl_payment)
    public RelativeLayout rl_payment;

    @BindView(R.id.rl_fav)
    public RelativeLayout rl_fav;

    @BindView(R.id.pb_fav)
    public AVLoadingIndicatorView pb_fav;

    @BindView(R.id.rlLoading)
    public RelativeLayout rlLoading;


    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    @BindView(R.id.tv_payment)
    public TextView tv_payment;
    @BindView(R.id.llMain)
    public LinearLayout llMain;
    /**
     * A new sheet is built on every payment click and replaces the previous reference.
     */
    public BottomSheetDialog mBottomSheetDialog;
    @BindView(R.id.tv_price)
    public TextView tv_price;
    public ClsSharedPreference sharedPreference;
    /**
     * Set only by SetLogOut. Once it is true, Responce_logout, onFailure_logout and
     * onServerFailure_logout return at once, because SetLogOut has already cleared the session and
     * restarted Splash.
     */
    private boolean loggingOut = false;
    /**
     * Host activity captured in onCreateView. Click handlers and callbacks use it in place of
     * getActivity().
     */
    public FragmentActivity continst;
    /**
     * Must be set through set_uuid_typefile before onCreateView runs, because initi requests the
     * course right away with this value.
     */
    public String product_uuid;
    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;
    @BindView(R.id.rt_desc)
    public RichText rt_desc;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    /**
     * Server price string. Besides plain amounts it carries the codes -1, -2, -3 and 0, which
     * GetCourse maps to display states. It is forwarded unchanged to both payment screens.
     */
    public String price;
    public Frg_DescriptionPresenter courseInformationPresenter;
    @BindView(R.id.rlNoWifi)
    public RelativeLayout rlNoWifi;
    public Number_Formater_Aln number_formater_aln;
    public Dialog_Custom Dialog_CustomeInst;
    public int permissionRequestCode = 1;
    /**
     * Read from the course response. 1 shows the red icon; any other value shows the gray one.
     */
    public int isFav;
    public List<Obj_Slider> listSlider;
    /**
     * Filled from Splash.CONFIGS by setConfig, which reads positions 3 and 9.
     */
    public List<Obj_Configs> configs;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.frg_course_description, viewGroup, false);
        ButterKnife.bind(this, view);
        continst = getActivity();
        sharedPreference = new ClsSharedPreference(getActivity());
        number_formater_aln = new Number_Formater_Aln();
        configs = new ArrayList<>();
        ((Global) getActivity().getApplication()).getGitHubComponent().inject_course_description(this);
        // retrofitApiInterface is filled by the injection just above, so the presenter must be
        // created after it.
        courseInformationPresenter = new Frg_DescriptionPresenter(retrofitApiInterface, this, getActivity(), this);
        // Storage and wake-lock permissions are requested only when Global.checkEnvoirmentHide()
        // is true, and only if at least one of them is not yet granted.
        if (Global.checkEnvoirmentHide()) {
            String[] PERMISSIONS = {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WAKE_LOCK,

            };
            if (!hasPermissions(getActivity(), PERMISSIONS)) {
                ActivityCompat.requestPermissions(getActivity(), PERMISSIONS, permissionRequestCode);
            }
        }
        // Starts the first load once the views are bound, so the callbacks can touch every widget.
        initi();


        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only while the stored buy-course flag is true; the flag is not cleared here.
        // Because onCreateView already called initi, a fresh fragment with the flag set loads
        // twice.
        if (sharedPreference.getBuycourse()) {
            initi();
        }
    }

    @OnClick(R.id.tv_payment)
    public void tv_payment() {

        // Only logged-in users get the payment sheet. Both options start a payment activity with
        // the same uuid, price and type_param "course" extras and differ only in the target
        // activity.
        if (sharedPreference.isLoggedIn()) {
            View view = getLayoutInflater().inflate(R.layout.bottomsheetpayment, null);
            view.findViewById(R.id.tv_pay_bag).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(continst, Dialog_Codeoffe_wallet.class);
                    intent.putExtra("uuid_value", product_uuid);
                    intent.putExtra("price", price);
                    intent.putExtra("type_param", "course");
                    startActivity(intent);
                }
            });
            view.findViewById(R.id.tv_pay_online).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(continst, Dialog_Codeoff.class);
                    intent.putExtra("uuid_value", product_uuid);
                    intent.putExtra("price", price);
                    intent.putExtra("type_param", "course");
                    startActivity(intent);
                }
            });
            mBottomSheetDialog = new BottomSheetDialog(continst, 0);
            mBottomSheetDialog.setContentView(view);
            mBottomSheetDialog.show();
        } else
            showdialogin();
    }

    private void setConfig() {
        // Appends the whole list on every call, so repeated loads add further copies while
        // positions 3 and 9 keep reading the first copy. Splash.CONFIGS needs at least 10 entries,
        // or get(9) throws.
        configs.addAll(Splash.CONFIGS);
        // An entry hides its widget only when its type matches its position and its status is 0.
        // For example, position 9 with type 10 and status 0 hides the discussion row even if the
        // course allowed discussion.
        if (configs.get(9).getType() == 10 && configs.get(9).getStatus() == 0)
            rl_Discuss.setVisibility(View.GONE);
        if (configs.get(3).getType() == 4 && configs.get(3).getStatus() == 0)
            iv_fav.setVisibility(View.GONE);
    }

    /**
     * Returns false at the first permission not granted. A null context, a null array or an empty
     * array all yield true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Both retry views reload the course through initi.
     */
    @OnClick({R.id.rl_retry_all, R.id.rlRetry})
    public void clicktvAll_tryconnection() {
        initi();
    }

    private void showdialogin() {
        // The first listener closes the dialog and opens Act_Login; the second only closes it.
        Dialog_CustomeInst = new Dialog_Custom(continst, v -> {
            Dialog_CustomeInst.dismiss();
            startActivity(new Intent(continst, Act_Login.class));
        }, v -> Dialog_CustomeInst.dismiss());
        Dialog_CustomeInst.setTitle("حساب کاربری");
        Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }

    public void initi() {
        // With a connection, the course is requested with field 1, navigator 2 and sort 0. Without
        // one, no request is made: the host is told to retry and the no-network view is shown.
        if (Global.NetworkConnection()) {
            courseInformationPresenter.get_list_course(sharedPreference.get_api_token(), sharedPreference.get_uuid(), product_uuid, 1, 2, 0);
        } else {
            // The cast fails if the host is not Act_Course_Single or the fragment is detached. The
            // exception is swallowed so the no-network view still appears.
            try {
                ((Act_Course_Single) getActivity()).try_again();
            } catch (Exception ignored) {
            }
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(String appErrorMessage) {
        // Transport error. The presenter has already called removeWait, so the retry view is shown
        // over the content layout.
        try {
            ((Act_Course_Single) getActivity()).try_again();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
        // Skips when SetLogOut already handled the logout. Otherwise it clears the session and
        // restarts Splash in a new task with the old stack cleared.
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent intent = new Intent(continst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(intent);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailureFav(String appErrorMessage) {
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void GetCourse(Ser_Products_Single courseInformation) {
        llMain.setVisibility(View.VISIBLE);
        // Per-course flags set the favorite and discussion rows, but setConfig at the end can
        // still hide the discussion row and the heart icon.
        if (courseInformation.getData().getConfig().getBookmark_able() == 1) {
            rl_fav.setVisibility(View.VISIBLE);
        } else {
            rl_fav.setVisibility(View.GONE);
        }
        isFav = courseInformation.getData().getInformation().getBookmark();
        price = courseInformation.getData().getInformation().getPrice();
        tv_title.setText(courseInformation.getData().getInformation().getTitle());
        listSlider = courseInformation.getData().getInformation().getSlider();
        if (courseInformation.getData().getConfig().getDiscuss_able() == 1) {
            rl_Discuss.setVisibility(View.VISIBLE);
        } else {
            rl_Discuss.setVisibility(View.GONE);
        }
        if (isFav == 1)
            iv_fav.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_fav_red_24dp));
        else
            iv_fav.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_fav_gray_24dp));
        // Slider images are shown by the host activity; any other host only logs the error.
        try {
            ((Act_Course_Single) getActivity()).get_slider(listSlider);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // price must not be null, since a switch on a null String throws. -1 hides both the price
        // and payment; -2 shows a fixed paid label with no payment; -3 shows a disabled payment
        // button with a fixed label and another background; 0 shows a fixed free label. Any other
        // value is formatted by GetMoneyFormat, converted by replaceEngToArb and given a unit
        // suffix.
        switch (price) {
            case "-1":
                tv_price.setVisibility(View.GONE);
                rl_payment.setVisibility(View.GONE);
                break;
            case "-2":
                tv_price.setVisibility(View.VISIBLE);
                tv_price.setText("پرداخت شده");
                rl_payment.setVisibility(View.GONE);
                break;
            case "-3":
                tv_price.setVisibility(View.GONE);
                rl_payment.setVisibility(View.VISIBLE);
                tv_payment.setClickable(false);
                tv_payment.setText("غیر قابل خرید");
                rl_payment.setBackgroundResource(R.drawable.bg_btn_add_access);
                break;
            case "0":
                tv_price.setVisibility(View.VISIBLE);
                tv_price.setText("رایگان");
                rl_payment.setVisibility(View.GONE);
                break;
            default:
                tv_price.setText(number_formater_aln.replaceEngToArb(number_formater_aln.GetMoneyFormat(price)) + " تومان");
                rl_payment.setVisibility(View.VISIBLE);
                tv_price.setVisibility(View.VISIBLE);
                break;
        }
        // The description must be non-null. An empty one hides the rich-text view.
        if (courseInformation.getData().getInformation().getDescription().equals("")) {
            rt_desc.setVisibility(View.GONE);
        } else {
            rt_desc.setRichText("" + courseInformation.getData().getInformation().getDescription());
        }
        // Runs last so the app-wide configs override the visibility set above.
        setConfig();
    }

    @Override
    public void onServerFailure(Ser_Products_Single courseInformation) {
        // Reply with a status other than 200 or 401; the body passed in is not used here.
        try {
            ((Act_Course_Single) getActivity()).try_again();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change ser_status_change) {
        // Same guard and redirect as onFailure_logout.
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent intent = new Intent(continst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(intent);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailureFav(Ser_Favorite_Store ser_favorite_store) {
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWait() {
        // Hides every state view and shows only the loader, and asks the host activity to show its
        // own wait indicator too.
        try {
            ((Act_Course_Single) getActivity()).show_wait();
        } catch (Exception e) {
            e.printStackTrace();
        }
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        llMain.setVisibility(View.GONE);
        rlLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait() {
        try {
            ((Act_Course_Single) getActivity()).remove_wait();
        } catch (Exception e) {
            e.printStackTrace();
        }
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        llMain.setVisibility(View.VISIBLE);
        rlRetry.setVisibility(View.GONE);
    }

    /**
     * Logout progress is not displayed, though the presenter calls these around the logout
     * request.
     */
    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }

    public void set_uuid_typefile(String product_uuid) {
        this.product_uuid = product_uuid;
    }

    @Override
    public void SetLogOut() {
        // Set before the request so that the logout callbacks, if they arrive, return early
        // instead of restarting Splash again.
        loggingOut = true;
        courseInformationPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId_2(), Global.getMacAddr(), 0);
        // The local session is cleared without waiting for the server reply.
        sharedPreference.logoutUser();
        Intent intent = new Intent(getActivity(), Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        // The host activity finishes after Splash is started in a cleared task.
        getActivity().finish();
    }

    @Override
    public void Responce_logout(Ser_Status_Change courseInformation) {
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent intent = new Intent(continst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(intent);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.iv_fav)
    public void iv_fav() {
        // A toggle needs a login and a connection. The server decides the new state, which comes
        // back in SetFavorite.
        if (sharedPreference.isLoggedIn()) {
            if (Global.NetworkConnection())
                courseInformationPresenter.set_favotite(sharedPreference.get_api_token(), sharedPreference.get_uuid(), product_uuid, 1, 0);
            else
                Toast.makeText(getActivity(), R.string.check_net, Toast.LENGTH_SHORT).show();
        } else
            showdialogin();
    }

    @Override
    public void SetFavorite(Ser_Favorite_Store courseInformation) {
        // Only a true status changes anything. The stored favorite flag is set to true for both
        // add and remove, and the icon follows the returned bookmark value, with 1 giving red.
        if (courseInformation.isStatus()) {
            sharedPreference.setfav_course(true);
            if (courseInformation.getBookmark() == 1) {
                iv_fav.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_fav_red_24dp));
                Toast.makeText(continst, "به لیست علاقه مندی ها اضافه شد", Toast.LENGTH_SHORT).show();
            } else {
                iv_fav.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_fav_gray_24dp));
                Toast.makeText(continst, "از لیست علاقه مندی ها حذف شد", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void showWaitFav() {
        // INVISIBLE keeps the icon's space in the layout while the spinner shows.
        pb_fav.setVisibility(View.VISIBLE);
        iv_fav.setVisibility(View.INVISIBLE);
    }

    @Override
    public void removeWaitFav() {
        pb_fav.setVisibility(View.INVISIBLE);
        iv_fav.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.rl_Discuss)
    public void tv_Discuss() {
        // The discussion screen for this course opens only for logged-in users.
        if (sharedPreference.isLoggedIn()) {
            Intent intent = new Intent(continst, Act_Discuss.class);
            intent.putExtra("product_uuid", product_uuid);
            continst.startActivity(intent);
        } else {
            showdialogin();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the presenter's pending requests so their callbacks no longer reach this
        // fragment.
        if (courseInformationPresenter != null)
            courseInformationPresenter.onDestroy();
    }
}
