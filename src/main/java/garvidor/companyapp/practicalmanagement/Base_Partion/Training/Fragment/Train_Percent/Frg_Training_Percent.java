/*
 * Shows one training course inside Act_Training_Single_Percent: initi asks the presenter for the
 * course, and Response fills the title, price, access count, description and favourite state, then
 * hands continuity, id and price to the presenter through initiFragments. The page list arriving
 * in OnCreateFrags becomes a three-tab pager whose pages load lazily on selection. The presenter's
 * wait, failure, favourite and logout callbacks switch the loading, retry, no-network and main
 * containers, and mirror wait and retry state into the host activity. product_uuid is read by the
 * first initi(2) in onCreateView, so set_product_uuid has to run before the view is created.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Training.Fragment.Train_Percent;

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
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.nshmura.recyclertablayout.RecyclerTabLayout;
import com.viewpagerindicator.PageIndicator;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.companyapp.practicalmanagement.BaseModel.Obj_Slider;
import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Products_Single;
import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Adapter.ViewPager_Forum;
import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Model.ForumViewPagerModel;
import garvidor.companyapp.practicalmanagement.Base_Partion.Introduce.Activity.Act_Introduce_List;
import garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.practicalmanagement.Base_Partion.Reminder.ReminderList.Act_ReminderList;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Splash;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Activity.Train_Single_Percent.Act_Training_Single_Percent;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Adapter.Adapter_Train_tab;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Dialog.Payment.Dialog_Codeoff;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Dialog.Payment.Dialog_Codeoffe_wallet;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Fragment.Type_Trains.Frg_Training_Type;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Model.Ser_Favorite_Store;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.Dialog_Custom;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Component.Number_Formater_Aln;
import garvidor.companyapp.practicalmanagement.Component.RichText;
import garvidor.companyapp.practicalmanagement.Component.RtlViewPager.RtlViewPager;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.R;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

public class Frg_Training_Percent extends Fragment implements Frg_TrainingPercentView, UnauthorizedView {


    //region Fields
    @BindView(R.id.tv_user_access_count)
    public TextView tv_user_access_count;
    @BindView(R.id.rl_add)
    public RelativeLayout rl_add;
    @BindView(R.id.pb_fav)
    public AVLoadingIndicatorView pb_fav;
    @BindView(R.id.rl_main)
    public NestedScrollView rlMain;

    @Inject
    public RetrofitApiInterface retrofitApi;
    @BindView(R.id.rl_fav)
    public RelativeLayout rl_fav;
    @BindView(R.id.viewPager_frg_train_percent)
    public RtlViewPager viewPager;
    @BindView(R.id.rlLoading)
    public RelativeLayout rlLoading;
    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;
    @BindView(R.id.rlNoWifi)
    public RelativeLayout rlNoWifi;
    @BindView(R.id.rt_desc)
    public RichText rt_desc;

    @BindView(R.id.ll_desc)
    public LinearLayout ll_desc;
    @BindView(R.id.iv_fav)
    public ImageView iv_fav;
    @BindView(R.id.iv_reminder)
    public ImageView iv_reminder;

    @BindView(R.id.tvexpandview)
    public TextView tvbutton_toggle;
    @BindView(R.id.llbutton_toggle)
    public LinearLayout button_toggle;

    @BindView(R.id.tv_price)
    public TextView tv_price;
    @BindView(R.id.rl_payment)
    public RelativeLayout rl_payment;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tablayout_frg_train_percent)
    public RecyclerTabLayout tabLayout;

    /**
     * Built in onCreateView after injection, so it is null until then; onDestroy checks for that.
     */
    public Frg_TrainingPercentPresenter frg_trainingPresenter;

    public Number_Formater_Aln number_formater_aln;
    public ClsSharedPreference sharedPreference;

    /**
     * Course id sent with every course, favourite, reminder, introduce and payment request; it
     * comes only from set_product_uuid.
     */
    public String product_uuid;
    /**
     * Copied from the last Response; continuous and product_uuid are handed to each tab page,
     * while Introduce_status, introduce_count and the price decide what tv_add does.
     */
    public int continuous, Introduce_status, introduce_count, comment_able, isFav;
    /**
     * Line count of the laid-out description, measured after layout to decide whether the expand
     * toggle is shown.
     */
    public int lineCount = 0;


    public FragmentActivity context;
    public ViewPager_Forum adapter;
    public ForumViewPagerModel forumViewPagerModel;
    /**
     * Index of the selected tab; it starts at 2 to match the page that OnCreateFrags selects
     * first.
     */
    public int pageViewPager = 2;
    public Dialog_Custom Dialog_CustomeInst;

    public String title;
    public List<Obj_Slider> listSlider;

    public List<Obj_Configs> configs;
    public BottomSheetDialog mBottomSheetDialog;

    public String price;

    /**
     * Kept so a later OnCreateFrags call can remove the old listener before adding a new one,
     * instead of stacking listeners on the same pager.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * Set by SetLogOut so the three logout callbacks skip their own session clearing and restart
     * once this fragment has already done both.
     */
    private boolean loggingOut;


    //endregion


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.frg_train_percent, container, false);
        // Views must be bound before initExpandView and initi touch rt_desc and the status
        // containers.
        ButterKnife.bind(this, view);
        context = getActivity();
        sharedPreference = new ClsSharedPreference(getActivity());
        number_formater_aln = new Number_Formater_Aln();
        configs = new ArrayList<>();
        ((Global) getActivity().getApplication()).getGitHubComponent().inject_course_info_percent(this);
        frg_trainingPresenter = new Frg_TrainingPercentPresenter(retrofitApi, this, getActivity(), this);
        forumViewPagerModel = new ForumViewPagerModel();
        initExpandView();

        // First load uses type 2, the same type as the retry buttons.
        initi(2);


        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A set buy-course flag forces one reload with type 0; Response clears that flag again, so
        // later resumes do not reload unless it is set anew.
        if (sharedPreference.getBuycourse()) {
            initi(0);
        }
    }

    /**
     * Reads entries 20, 3 and 18 of Splash.CONFIGS. Each entry hides its view only when its type
     * matches the number checked and its status is 0; nothing here ever makes a view visible. An
     * exception, such as a short or null list, is caught, and every check after the failing one is
     * skipped.
     */
    private void setConfig() {
        try {
            configs = Splash.CONFIGS;
            int fav_state = configs.get(20).getType();
            if (fav_state == 21) {
                if (configs.get(20).getStatus() == 0) {
                    rl_add.setVisibility(View.GONE);
                }
            }

            int fav = configs.get(3).getType();
            if (fav == 4) {
                if (configs.get(3).getStatus() == 0) {
                    rl_fav.setVisibility(View.GONE);
                }
            }

            int state_reminder = configs.get(18).getType();
            if (state_reminder == 19) {
                if (configs.get(18).getStatus() == 0) {
                    iv_reminder.setVisibility(View.GONE);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();

        }

    }

    private void showdialogin() {
        // The lambdas use the Dialog_CustomeInst field, which is assigned before the dialog can be
        // clicked. The first button dismisses and opens the login screen; the second only
        // dismisses.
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

    //region Method
    @Override
    public void Favorite_Store(Ser_Favorite_Store fav_obj) {
        // Nothing changes when the server reports failure. On success the favourite-changed flag
        // is set whichever way the bookmark went.
        if (fav_obj.isStatus()) {
            sharedPreference.setfav_train(true);

            try {
                int fav = fav_obj.getBookmark();
                Toast toast;
                // The icon follows the bookmark value the server returns rather than the old
                // isFav: 1 gives the red icon and any other value the gray one.
                if (fav == 1) {
                    iv_fav.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_fav_red_24dp));
                    toast = Toast.makeText(context, "به لیست علاقه مندی ها اضافه شد", Toast.LENGTH_SHORT);
                } else {
                    iv_fav.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_fav_gray_24dp));
                    toast = Toast.makeText(context, "از لیست علاقه مندی ها حذف شد", Toast.LENGTH_SHORT);
                }
                toast.show();
            } catch (Exception ex) {
                ex.printStackTrace();

            }

        }
    }

    @Override
    public void OnCreateFrags(List<ForumViewPagerModel> forumViewPagerModels) {
        try {
            // The pager's adapter is built on the activity's fragment manager from the page models
            // delivered by the presenter.
            adapter = new ViewPager_Forum(getActivity().getSupportFragmentManager(), forumViewPagerModels);
            viewPager.setAdapter(adapter);
            // All three per-tab "loaded" flags are reset, so every tab loads its list again the
            // first time it is selected after this call.
            sharedPreference.SetStatuscomplete(false);
            sharedPreference.SetStatustraining(false);
            sharedPreference.SetStatusAllType(false);
            /******************************creat page indicator**************************************/
            viewPager.setCurrentItem(2);
            tabLayout.setUpWithAdapter(new Adapter_Train_tab(getActivity(), viewPager));
            // Page 2 is cast to Frg_Training_Type, so every page the adapter holds is expected to
            // be that type; the pager listener casts each selected page the same way.
            Frg_Training_Type frg_info = (Frg_Training_Type) adapter.getItem(2);
            frg_info.set_type(2, continuous, product_uuid);
            /******************************creat page indicator**************************************/
            if (pageChangeListener != null) {
                viewPager.removeOnPageChangeListener(pageChangeListener);
            }
            // Only the ViewPager listener methods matter here; the PageIndicator methods and the
            // scroll callbacks are left empty.
            pageChangeListener = new PageIndicator() {
                @Override
                public void setViewPager(ViewPager view) {

                }

                @Override
                public void setViewPager(ViewPager view, int initialPosition) {

                }

                @Override
                public void setCurrentItem(int item) {

                }

                @Override
                public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {

                }

                @Override
                public void notifyDataSetChanged() {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Maps tab to list type: page 0 uses type 1, page 1 uses type 0 and page 2
                    // uses type 2. For example, swiping to page 1 while getSetStatustraining is
                    // false calls set_type(0, continuous, product_uuid) and then initi_list. When
                    // the matching flag is true, the page is left as it is.
                    pageViewPager = position;
                    switch (pageViewPager) {
                        case 0:
                            if (sharedPreference.getSetStatuscomplete()) {

                            } else {
                                ((Frg_Training_Type) adapter.getItem(pageViewPager)).set_type(1, continuous, product_uuid);
                                ((Frg_Training_Type) adapter.getItem(pageViewPager)).initi_list();
                            }
                            break;
                        case 1:
                            if (sharedPreference.getSetStatustraining()) {

                            } else {
                                ((Frg_Training_Type) adapter.getItem(pageViewPager)).set_type(0, continuous, product_uuid);
                                ((Frg_Training_Type) adapter.getItem(pageViewPager)).initi_list();
                            }
                            break;
                        case 2:
                            if (sharedPreference.getStatusAllType()) {

                            } else {
                                ((Frg_Training_Type) adapter.getItem(pageViewPager)).set_type(2, continuous, product_uuid);
                                ((Frg_Training_Type) adapter.getItem(pageViewPager)).initi_list();
                            }
                            break;
                    }
                }
            };
            viewPager.addOnPageChangeListener(pageChangeListener);


        } catch (Exception ex) {
            ex.printStackTrace();

        }

    }

    @Override
    public void Responce_logout(Ser_Status_Change ser_status_change) {
        // Unless SetLogOut already did so, all three logout callbacks clear the local session and
        // restart at Splash, whether the server call succeeded or failed. CLEAR_TASK drops the
        // whole back stack.
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Response(Ser_Products_Single ser_products_single) {

        try {

            // The buy flags are cleared here, so onResume will not reload again after this
            // response.
            rlMain.setVisibility(View.VISIBLE);
            sharedPreference.setBuycourse(false);
            sharedPreference.setBuytrain(false);
            // The favourite row is shown only when the course config allows bookmarking; setConfig
            // may still hide it afterwards.
            if (ser_products_single.getData().getConfig().getBookmark_able() == 1) {
                rl_fav.setVisibility(View.VISIBLE);
            } else {
                rl_fav.setVisibility(View.GONE);
            }
            continuous = ser_products_single.getData().getInformation().getContinuous();
            price = ser_products_single.getData().getInformation().getPrice();
            // Called before the rest of the fields are read, with the continuity and price just
            // taken from the response.
            initiFragments(continuous, price);
            isFav = ser_products_single.getData().getInformation().getBookmark();
            title = ser_products_single.getData().getInformation().getTitle();
            tv_title.setText(title);
            // A count of zero hides the line; any other count is shown as the number followed by
            // fixed text.
            if (ser_products_single.getData().getInformation().getUserAccessCount() == 0) {
                tv_user_access_count.setVisibility(View.GONE);
            } else {
                tv_user_access_count.setText("" + ser_products_single.getData().getInformation().getUserAccessCount() +
                        " نفر در این دوره شرکت کرده است");
            }
            // A remember_status of 0 hides the reminder icon. No branch here shows it again, so it
            // stays hidden until the view is rebuilt.
            if (ser_products_single.getData().getInformation().getRemember_status() == 0) {
                iv_reminder.setVisibility(View.GONE);
            }

            Introduce_status = ser_products_single.getData().getInformation().getIntroduce_status();
            introduce_count = ser_products_single.getData().getInformation().getIntroduce_count();
            listSlider = ser_products_single.getData().getInformation().getSlider();
            // The add row is hidden for a free course or when introduce_count is 0. For example,
            // price "120000" with introduce_count 2 shows it.
            if (price.equals("0") || introduce_count == 0) {
                rl_add.setVisibility(View.GONE);
            } else {
                rl_add.setVisibility(View.VISIBLE);
            }
            comment_able = ser_products_single.getData().getConfig().getComment_able();
            try {
                if (isFav == 1) {
                    iv_fav.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_fav_red_24dp));
                } else {
                    iv_fav.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_fav_gray_24dp));
                }
                ((Act_Training_Single_Percent) getActivity()).get_slider_comment(listSlider, comment_able);
                // An empty description hides the whole description block, and the line-count check
                // is skipped.
                if (ser_products_single.getData().getInformation().getDescription().equals("")) {
                    ll_desc.setVisibility(View.GONE);
                } else {
                    rt_desc.setRichText("" + ser_products_single.getData().getInformation().getDescription());
                    // The line count is read in a posted runnable because getLayout is only
                    // available after the text has been laid out. For example, 3 lines hide the
                    // toggle, while 0 or 7 lines show it.
                    rt_desc.post(new Runnable() {
                        @Override
                        public void run () {
                            lineCount = rt_desc.getLayout().getLineCount();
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
                    public void imageClicked(List<String> imageUrls, int position) {
                        // The URLs are copied into an ArrayList because putStringArrayListExtra
                        // needs that type. The viewer gets the count, the clicked position and the
                        // list.
                        ArrayList<String> arrayList = new ArrayList<>();
                        for (int i = 0; i < imageUrls.size(); i++) {
                            arrayList.add(imageUrls.get(i));
                        }
                        Intent intent = new Intent(context, Act_ShowPic_adpter.class);
                        intent.putExtra("img_count", imageUrls.size());
                        intent.putExtra("img_position", position);
                        intent.putStringArrayListExtra("img_url", arrayList);
                        startActivity(intent);
                    }
                });
            } catch (Exception ex) {
                ex.printStackTrace();

            }


           // Price is a string with sentinel values: "0", "-2", "-1" and "-3" hide the payment row.
           // Any other value is treated as an amount, formatted, and shown with the payment row.
           switch (price) {
                case "0":
                    //رایگان
                    tv_price.setVisibility(View.VISIBLE);
                    tv_price.setText("رایگان");
                    rl_payment.setVisibility(View.GONE);

                    break;
                case "-2":
                    //پرداخت شده
                    tv_price.setVisibility(View.VISIBLE);
                    tv_price.setText("پرداخت شده");
                    rl_payment.setVisibility(View.GONE);
                    break;

                case "-3":
                case "-1":
                    tv_price.setVisibility(View.GONE);
                    rl_payment.setVisibility(View.GONE);
                    break;

               default:
                    //پرداخت نشده
                    tv_price.setText(number_formater_aln.replaceEngToArb(number_formater_aln.GetMoneyFormat(ser_products_single.getData().getInformation().getPrice())) + " تومان");
                    rl_payment.setVisibility(View.VISIBLE);
                    tv_price.setVisibility(View.VISIBLE);

                    break;
            }


            // Runs last so that any entry-based hiding overrides the visibilities set above for
            // rl_add, rl_fav and iv_reminder.
            setConfig();

        } catch (Exception ex) {
            ex.printStackTrace();

        }

    }

    @Override
    public void SetLogOut() {
        try {
            // The flag is set before the presenter call, so any logout callback arriving later
            // returns early. The session is cleared and Splash opened here without waiting for the
            // server.
            loggingOut = true;
            frg_trainingPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId_2(), Global.getMacAddr(), 0);
            sharedPreference.logoutUser();
            Intent intent = new Intent(getActivity(), Splash.class);
            // NEW_TASK with CLEAR_TASK starts Splash in a fresh task, and the host activity is
            // finished explicitly as well.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
            startActivity(intent);
            getActivity().finish();
        } catch (Exception ex) {
            ex.printStackTrace();

        }

    }

    @Override
    public void onFailure(String appErrorMessage) {
        // The host activity is told to show its retry state; a cast failure is only logged, so the
        // toast and retry panel still appear.
        try {
            ((Act_Training_Single_Percent) getActivity()).try_again();
        } catch (Exception ex) {
            ex.printStackTrace();

        }
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
        // The retry panel's buttons call clicktvAll_tryconnection, which repeats the first load.
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
        // Same handling as Responce_logout for a failed logout request.
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onServerFailure(Ser_Products_Single ser_response) {
        // Handles a response the server marked as failed, in the same way as onFailure but with a
        // different message.
        try {
            ((Act_Training_Single_Percent) getActivity()).try_again();
        } catch (Exception ex) {
            ex.printStackTrace();

        }
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change ser_status_change) {
        // Same guarded session clearing and Splash restart as the other two logout callbacks.
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onFailureFav(String appErrorMessage) {
        // A failed favourite request also shows the page-wide retry panel, and retrying there
        // reloads the course rather than resending the favourite.
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailureFav(Ser_Favorite_Store ser_status_change) {
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWaitFav() {
        // INVISIBLE rather than GONE keeps the spinner's space, so the icon does not shift when
        // the two are swapped.
        pb_fav.setVisibility(View.INVISIBLE);
        iv_fav.setVisibility(View.VISIBLE);

    }

    @Override
    public void showWaitFav() {
        pb_fav.setVisibility(View.VISIBLE);
        iv_fav.setVisibility(View.INVISIBLE);

    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait() {
        // The host activity hides its own wait state first; the fragment's containers are switched
        // even if that cast fails.
        try {
            ((Act_Training_Single_Percent) getActivity()).remove_wait();
        } catch (Exception ex) {
            ex.printStackTrace();

        }
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlMain.setVisibility(View.VISIBLE);
        rlRetry.setVisibility(View.GONE);
    }

    @Override
    public void showWait() {
        // The reverse of removeWait: only the loading container stays visible while a request
        // runs.
        try {
            ((Act_Training_Single_Percent) getActivity()).show_wait();
        } catch (Exception ex) {
            ex.printStackTrace();

        }
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        rlMain.setVisibility(View.GONE);
        rlLoading.setVisibility(View.VISIBLE);
    }
    //endregion

    //region Method


    public void initiFragments(int continious, String price) {
        // Passes continuity, course id and price to the presenter's OnCreateOrders; the page list
        // for the pager arrives through the OnCreateFrags callback.
        frg_trainingPresenter.OnCreateOrders(continious, product_uuid, price);

    }

    public void initExpandView() {
        try {
            // Expand and collapse animate over 1000 ms with an overshoot interpolator.
            rt_desc.setAnimationDuration(1000L);

            rt_desc.setInterpolator(new OvershootInterpolator());

            rt_desc.setExpandInterpolator(new OvershootInterpolator());
            rt_desc.setCollapseInterpolator(new OvershootInterpolator());

            // After the toggle call, the label and arrow icon are set according to isExpanded: a
            // down arrow with the "load more" text in one state, an up arrow with the close text
            // in the other.
            button_toggle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rt_desc.toggle();
                    if (rt_desc.isExpanded()) {
                        rt_desc.collapse();
                        tvbutton_toggle.setText(R.string.loadmoretext);
                        tvbutton_toggle.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_arrow_drop_down_black_24dp)
                                , null
                                , null
                                , null);
                    } else {
                        rt_desc.expand();
                        tvbutton_toggle.setText(R.string.cloaseloadmoretext);
                        tvbutton_toggle.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_arrow_drop_up_black_24dp)
                                , null
                                , null
                                , null);
                    }
                }
            });

            // The expand listener is registered with empty bodies; expanding and collapsing need
            // no extra work here.
            rt_desc.setOnExpandListener(new RichText.OnExpandListener() {
                @Override
                public void onExpand(RichText view) {

                }

                @Override
                public void onCollapse(RichText view) {

                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();

        }

    }


    public void set_product_uuid(String product_uuid) {
        this.product_uuid = product_uuid;

    }

    /**
     * Both retry views reload the course with type 2, as on first display.
     */
    @OnClick({R.id.tvAll_tryconnection, R.id.rt_tvAll_tryconnection})
    public void clicktvAll_tryconnection() {
        initi(2);
    }

    public void initi(int type) {
        // The type is passed through unchanged: 2 on first load and retry, 0 after a purchase in
        // onResume. Offline, no request is made; the activity gets try_again and the no-network
        // panel is shown.
        if (Global.NetworkConnection()) {
            frg_trainingPresenter.get_list_course(sharedPreference.get_api_token(),
                    sharedPreference.get_uuid(), product_uuid, 1, type, 0);
        } else {
            try {
                ((Act_Training_Single_Percent) getActivity()).try_again();
            } catch (Exception ex) {
                ex.printStackTrace();

            }
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.iv_fav)
    public void iv_fav() {
        try {
            // Login is checked before connectivity, so a logged-out user sees the login dialog
            // even when offline.
            if (sharedPreference.isLoggedIn()) {
                if (Global.NetworkConnection()) {
                    // The request does not carry the current isFav; the new state comes back in
                    // the bookmark value handled by Favorite_Store.
                    frg_trainingPresenter.set_favotite(sharedPreference.get_api_token(),
                            sharedPreference.get_uuid(),
                            product_uuid, 1, 0);
                } else {
                    Toast.makeText(getActivity(), R.string.check_net, Toast.LENGTH_SHORT).show();

                }
            } else {
                showdialogin();
            }
        } catch (Exception ex) {
            ex.printStackTrace();

        }

    }

    @OnClick(R.id.iv_reminder)
    public void iv_reminder() {
        if (sharedPreference.isLoggedIn()) {
            Intent intent = new Intent(getContext(), Act_ReminderList.class);
            // The receiving screen must read the same extra keys, "tarin_uuid" and "train_name",
            // as written here.
            intent.putExtra("tarin_uuid", product_uuid);
            intent.putExtra("train_name", title);
            startActivity(intent);
        } else {
            showdialogin();
        }
    }

    @OnClick(R.id.tv_add)
    public void tv_add() {
        try {
            if (sharedPreference.isLoggedIn()) {
                // Introduce_status 1 opens the introduce list. Otherwise the toast depends on the
                // price: "-2", "0" and "-1" give one of two messages, and any other price,
                // including "-3" and real amounts, gives the third.
                if (Introduce_status == 1) {
                    Intent intent = new Intent(context, Act_Introduce_List.class);
                    intent.putExtra("product_uuid", product_uuid);
                    context.startActivity(intent);
                } else {
                    if (price.equals("-2") || price.equals("0") || price.equals("-1")) {
                        // For example, price "-2" with introduce_count 0 shows the first message,
                        // while price "-2" with introduce_count 3 shows the second.
                        if (introduce_count == 0 && price.equals("-2")) {
                            Toast.makeText(context, "این دوره اشتراکی نمی باشد", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, "نمی توانید به شخصه دیگری دسترسی دهید", Toast.LENGTH_SHORT).show();

                        }
                    } else {
                        Toast.makeText(context, "\u0627\u0628\u062a\u062f\u0627 \u0628\u0627\u064a\u062f \u062f\u0648\u0631\u0647 \u0631\u0627 \u062e\u0631\u064a\u062f\u0627\u0631\u06cc \u0643\u0646\u064a\u062f", Toast.LENGTH_SHORT).show();

                    }
                }
            } else {
                showdialogin();
            }
        } catch (Exception ex) {
            ex.printStackTrace();

        }

    }

    @OnClick(R.id.tv_payment)
    public void tv_payment() {

        try {
            if (sharedPreference.isLoggedIn()) {
                // The sheet's view is inflated with no parent because the bottom sheet becomes its
                // parent in setContentView.
                View view = getLayoutInflater().inflate(R.layout.bottomsheetpayment, null);
                view.findViewById(R.id.tv_pay_bag).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The wallet and online options send the same extras, product id, price
                        // string and type "training", to different payment screens.
                        Intent intent = new Intent(context, Dialog_Codeoffe_wallet.class);
                        intent.putExtra("uuid_value", product_uuid);
                        intent.putExtra("price", price);
                        intent.putExtra("type_param", "training");
                        startActivity(intent);
                    }
                });
                view.findViewById(R.id.tv_pay_online).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, Dialog_Codeoff.class);
                        intent.putExtra("uuid_value", product_uuid);
                        intent.putExtra("price", price);
                        intent.putExtra("type_param", "training");
                        startActivity(intent);
                    }
                });
                // Each tap builds a new sheet and stores it in mBottomSheetDialog, replacing the
                // reference to the previous one.
                mBottomSheetDialog = new BottomSheetDialog(context, 0);
                mBottomSheetDialog.setContentView(view);
                mBottomSheetDialog.show();
            }else {
                showdialogin();
            }
        } catch (Exception ex) {
            ex.printStackTrace();

        }
    }


    //endregion

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is null if the view was never created, hence the check before releasing
        // it.
        if (frg_trainingPresenter != null)
            frg_trainingPresenter.onDestroy();
    }
}
