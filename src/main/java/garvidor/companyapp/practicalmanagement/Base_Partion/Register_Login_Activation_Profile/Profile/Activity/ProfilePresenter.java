/*
 * Builds the three pager entries for the profile screen, each a title string and a new fragment,
 * and delivers the list to Profile_View.OnCreateFrags on the main thread. The list order is
 * payments, discussions, profile, which gives positions 0, 1 and 2. The delivery subscription is
 * held in a CompositeDisposable that onDestroy() disposes.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Profile.Activity;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Model.ForumViewPagerModel;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss.Frg_MyDiscuss;
import garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyPayments.Frg_MyPayments;
import garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile.Frg_Profile;
import garvidor.companyapp.practicalmanagement.R;

public class ProfilePresenter {


    private Profile_View profile_view;
    private Context context;
    /**
     * These hold the fragments created for the pager; each call to forumViewPagerModels() replaces
     * them with new instances.
     */
    private Frg_MyPayments frg_myPayments;
    private Frg_MyDiscuss frg_myDiscuss;
    private Frg_Profile frg_profile;
    private CompositeDisposable compositeDisposable;


    public ProfilePresenter(Profile_View profile_view, Context context) {
        this.profile_view = profile_view;
        this.context = context;
        compositeDisposable = new CompositeDisposable();
    }

    /**
     * Every call creates new fragments and reads the titles from the context's resources, so the
     * context must still be usable when it runs.
     */
    private List<ForumViewPagerModel> forumViewPagerModels() {

        List<ForumViewPagerModel> forumViewPagerModel_list = new ArrayList<>();

        ForumViewPagerModel forumViewPagerModel;
        forumViewPagerModel = new ForumViewPagerModel();
        forumViewPagerModel.setTitle(context.getResources().getString(R.string.mypayment));
        frg_myPayments = new Frg_MyPayments();
        forumViewPagerModel.setFragment(frg_myPayments);
        forumViewPagerModel_list.add(forumViewPagerModel);
        forumViewPagerModel = new ForumViewPagerModel();

        forumViewPagerModel.setTitle(context.getResources().getString(R.string.mydiscuss));
        frg_myDiscuss = new Frg_MyDiscuss();

        forumViewPagerModel.setFragment(frg_myDiscuss);
        forumViewPagerModel_list.add(forumViewPagerModel);


        forumViewPagerModel = new ForumViewPagerModel();

        forumViewPagerModel.setTitle(context.getResources().getString(R.string.user_profie));
        frg_profile = new Frg_Profile();

        forumViewPagerModel.setFragment(frg_profile);
        forumViewPagerModel_list.add(forumViewPagerModel);


        return forumViewPagerModel_list;
    }

    public void OnCreateOrders() {
        // Observable.just takes a value that is already built, so forumViewPagerModels() runs on
        // the calling thread as soon as OnCreateOrders() is called. subscribeOn(io) moves only the
        // emission, and observeOn hands the list to onNext on the main thread, where the view can
        // set up its adapter.
        Observable.just(forumViewPagerModels())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<ForumViewPagerModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(List<ForumViewPagerModel> forumViewPagerModel_list) {

                        // Runs once, because just emits a single item and then completes.
                        profile_view.OnCreateFrags(forumViewPagerModel_list);

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Disposing before the main-thread delivery runs keeps OnCreateFrags from reaching a destroyed
     * activity.
     */
    public void onDestroy() {
        compositeDisposable.dispose();
    }


}
