/*
 * Builds the three forum pages and hands them to ForumView. forumViewPagerModels creates one
 * ForumViewPagerModel per page, each with a title from string resources and a new fragment that is
 * also kept in a field, adding them in the order third, second, first. OnCreateOrders emits that
 * list once and delivers it to OnCreateFrags on the main thread. onDestroy disposes the
 * subscription.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Activity.ForumList;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Fragment.Frg_Forum_First;
import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Fragment.Frg_Forum_Second;
import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Fragment.Frg_Forum_Third;
import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Model.ForumViewPagerModel;
import garvidor.companyapp.practicalmanagement.R;

public class ForumPresenter {
    public Context context;
    public ForumView actForumView;
    public Frg_Forum_Third frg_forum_third;
    public Frg_Forum_Second frg_forum_second;
    public Frg_Forum_First frg_forum_first;
    /**
     * Holds the OnCreateOrders subscription so onDestroy can cancel it.
     */
    public CompositeDisposable compositeDisposable;

    public ForumPresenter(ForumView actForumView, Context context) {
        this.actForumView = actForumView;
        this.context = context;
        this.compositeDisposable = new CompositeDisposable();
    }

    /**
     * The order in which pages are added sets their pager positions: third at 0, second at 1 and
     * first at 2. Act_Forum's casts depend on this order.
     */
    private List<ForumViewPagerModel> forumViewPagerModels() {
        List<ForumViewPagerModel> list = new ArrayList<>();
        ForumViewPagerModel forumViewPagerModel3 = new ForumViewPagerModel();
        forumViewPagerModel3.setTitle(context.getResources().getString(R.string.forum_page_three));
        // Every call creates new fragment instances and overwrites the three fields with them.
        frg_forum_third = new Frg_Forum_Third();
        forumViewPagerModel3.setFragment(frg_forum_third);
        list.add(forumViewPagerModel3);

        ForumViewPagerModel forumViewPagerModel2 = new ForumViewPagerModel();
        forumViewPagerModel2.setTitle(context.getResources().getString(R.string.forum_page_two));
        frg_forum_second = new Frg_Forum_Second();
        forumViewPagerModel2.setFragment(frg_forum_second);
        list.add(forumViewPagerModel2);

        ForumViewPagerModel forumViewPagerModel1 = new ForumViewPagerModel();
        forumViewPagerModel1.setTitle(context.getResources().getString(R.string.forum_page_one));
        frg_forum_first = new Frg_Forum_First();
        forumViewPagerModel1.setFragment(frg_forum_first);
        list.add(forumViewPagerModel1);

        return list;
    }


    public void OnCreateOrders() {
        // Observable.just evaluates its argument immediately, so forumViewPagerModels runs on the
        // calling thread. subscribeOn(io) moves only the emission, and observeOn puts onNext on
        // the main thread.
        Observable.just(forumViewPagerModels()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<ForumViewPagerModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(List<ForumViewPagerModel> list) {
                        // The list is emitted a single time, so OnCreateFrags runs once for each
                        // OnCreateOrders call.
                        actForumView.OnCreateFrags(list);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    public void onDestroy(){
        // After dispose, the CompositeDisposable disposes anything added later right away, so
        // OnCreateOrders delivers nothing once onDestroy has run.
        compositeDisposable.dispose();
    }

}
