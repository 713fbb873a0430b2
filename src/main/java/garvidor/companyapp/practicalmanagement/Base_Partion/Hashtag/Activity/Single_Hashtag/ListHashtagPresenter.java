/*
 * Builds the three tab models for the hashtag screen and delivers them to a ListHashtagView on the
 * main thread. OnCreateOrders builds the list, wraps it in a one-item Observable and passes it to
 * OnCreateFrags. The subscription is held in a CompositeDisposable that onDestroy disposes.
 * forumViewPagerModels also keeps each new fragment in a field, replacing the previous ones on
 * every call.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Hashtag.Activity.Single_Hashtag;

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
import garvidor.companyapp.practicalmanagement.Base_Partion.Hashtag.Fragment.HashtagChannel.Frg_Hashtag_channel;
import garvidor.companyapp.practicalmanagement.Base_Partion.Hashtag.Fragment.HashtagFile.Frg_Hashtag_File;
import garvidor.companyapp.practicalmanagement.Base_Partion.Hashtag.Fragment.HashtagForum.Frg_Hashtag_Forum;
import garvidor.companyapp.practicalmanagement.R;

public class ListHashtagPresenter {
    public ListHashtagView hashtagView;
    public Context context;
    /**
     * Holds the delivery subscription; once disposed, any disposable added later is disposed as
     * soon as it is added.
     */
    public CompositeDisposable compositeDisposable;
    public Frg_Hashtag_channel frg_hashtag_channel;
    public Frg_Hashtag_Forum frg_hashtag_forum;
    public Frg_Hashtag_File frg_hashtag_file;

    public ListHashtagPresenter(ListHashtagView hashtagView, Context context) {
        this.hashtagView = hashtagView;
        this.context = context;
        compositeDisposable = new CompositeDisposable();
    }

    /**
     * The order here fixes the tab positions the activity relies on: index 0 channel, 1 forum, 2
     * file. Each call creates fresh fragments.
     */
    private List<ForumViewPagerModel> forumViewPagerModels() {
        List<ForumViewPagerModel> models = new ArrayList<>();

        ForumViewPagerModel channel = new ForumViewPagerModel();
        channel.setTitle(context.getResources().getString(R.string.channel_post));
        frg_hashtag_channel = new Frg_Hashtag_channel();
        channel.setFragment(frg_hashtag_channel);
        channel.setImg(R.drawable.ic_channel_tab);
        models.add(channel);

        ForumViewPagerModel bahoosh = new ForumViewPagerModel();
        bahoosh.setTitle(context.getResources().getString(R.string.talar));
        frg_hashtag_forum = new Frg_Hashtag_Forum();
        bahoosh.setFragment(frg_hashtag_forum);
        bahoosh.setImg(R.drawable.ic_bahoosh_tab);
        models.add(bahoosh);

        ForumViewPagerModel file = new ForumViewPagerModel();
        file.setTitle(context.getResources().getString(R.string.trains_file));
        frg_hashtag_file = new Frg_Hashtag_File();
        file.setFragment(frg_hashtag_file);
        file.setImg(R.drawable.ic_files_tab);
        models.add(file);

        return models;
    }

    public void OnCreateOrders() {
        // forumViewPagerModels runs at once on the calling thread when just() is built. The
        // schedulers only affect delivery, which observeOn moves to the main thread where the
        // view's UI work must run.
        Observable.just(forumViewPagerModels())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<ForumViewPagerModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering here lets onDestroy cancel a delivery that has not happened
                        // yet.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(List<ForumViewPagerModel> models) {
                        hashtagView.OnCreateFrags(models);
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
     * After this, OnCreateOrders no longer delivers, because new subscriptions are disposed as
     * soon as they are added.
     */
    public void onDestroy() {
        compositeDisposable.dispose();
    }
}
