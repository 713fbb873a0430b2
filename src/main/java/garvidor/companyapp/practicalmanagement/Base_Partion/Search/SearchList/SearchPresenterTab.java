/*
 * Builds the fixed list of search tabs and hands it to a SearchTabView. OnCreateOrders wraps the
 * list in an Observable and delivers it on the main thread through OnCreateFrags. The list order,
 * product, file, fasl then train, sets the page indices that Act_Search casts by. onDestroy
 * disposes the subscription, so a list that has not been delivered yet never reaches the view.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Search.SearchList;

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
import garvidor.companyapp.practicalmanagement.Base_Partion.Search.Fragment.Frg_Fasl;
import garvidor.companyapp.practicalmanagement.Base_Partion.Search.Fragment.Frg_File;
import garvidor.companyapp.practicalmanagement.Base_Partion.Search.Fragment.Frg_Product;
import garvidor.companyapp.practicalmanagement.Base_Partion.Search.Fragment.Frg_Train;
import garvidor.companyapp.practicalmanagement.R;

public class SearchPresenterTab {
    public SearchTabView searchView;
    public Frg_Product frg_product;
    public Frg_File frg_file;
    public Frg_Fasl frg_fasl;
    public Frg_Train frg_train;

    public Context context;
    public CompositeDisposable compositeDisposable;


    public SearchPresenterTab(SearchTabView searchView, Context context) {

        this.searchView = searchView;
        this.context = context;

        compositeDisposable = new CompositeDisposable();

    }

    /**
     * Each call creates new fragment instances and takes the titles from string resources; the
     * order of the adds defines the tab indices used elsewhere.
     */
    private List<ForumViewPagerModel> forumViewPagerModels() {
        List<ForumViewPagerModel> forumViewPagerModels = new ArrayList<>();

        ForumViewPagerModel favoritePostModel = new ForumViewPagerModel();
        favoritePostModel.setTitle(context.getResources().getString(R.string.Search_product));
        favoritePostModel.setFragment(Frg_Product.newInstance());
        forumViewPagerModels.add(favoritePostModel);

        ForumViewPagerModel myPostModel = new ForumViewPagerModel();
        myPostModel.setTitle(context.getResources().getString(R.string.Search_file));
        myPostModel.setFragment(Frg_File.newInstance());
        forumViewPagerModels.add(myPostModel);

        ForumViewPagerModel ScoreModel = new ForumViewPagerModel();
        ScoreModel.setTitle(context.getResources().getString(R.string.Search_fasl));
        ScoreModel.setFragment(Frg_Fasl.newInstance());
        forumViewPagerModels.add(ScoreModel);

        ForumViewPagerModel categoryPostModel = new ForumViewPagerModel();
        categoryPostModel.setTitle(context.getResources().getString(R.string.Search_train));
        categoryPostModel.setFragment(Frg_Train.newInstance());
        forumViewPagerModels.add(categoryPostModel);

        return forumViewPagerModels;
    }

    public void OnCreateOrders() {
        // Observable.just builds the list right away on the calling thread, so subscribeOn moves
        // only the emission. The list reaches OnCreateFrags in a later main-thread message, after
        // the caller has returned.
        Observable.just(forumViewPagerModels()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<List<ForumViewPagerModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(List<ForumViewPagerModel> value) {
                searchView.OnCreateFrags(value);
            }

            // Errors are dropped, so OnCreateFrags is not called and the view gets no tabs.
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * If this runs before the list is delivered, the subscription is cancelled and OnCreateFrags
     * never runs.
     */
    public void onDestroy() {
        compositeDisposable.dispose();
    }

}
