/*
 * Makes the search-list and logout requests through RetrofitApiInterface as Rx observables. Each
 * request runs on the io scheduler and reports on the main thread: search results go to
 * SearchView, and logout and 401 results go to UnauthorizedView. Every subscription is added to
 * compositeDisposable. After onDestroy disposes it, RxJava disposes any later addition at once, so
 * requests made after that never report back.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Search.SearchList;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.Search.model.Ser_Search;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

public class SearchPresenter {
    public RetrofitApiInterface retrofitApiInterface;
    public SearchView searchView;
  public Context context;
  public CompositeDisposable compositeDisposable;
  public UnauthorizedView unauthorizedView;


    public SearchPresenter(RetrofitApiInterface retrofitApiInterface, SearchView searchView,Context context, UnauthorizedView unauthorizedView) {
        this.searchView = searchView;
        this.retrofitApiInterface=retrofitApiInterface;
        this.context=context;
        this.unauthorizedView=unauthorizedView;

        compositeDisposable = new CompositeDisposable();
    }

    /**
     * Shows the wait state, then handles the response on the main thread. 200 goes to Response
     * with the body, 401 triggers SetLogOut, and any other code goes to OnServerFailur. Retrofit
     * returns a null body() for codes outside 2xx, so OnServerFailur can receive null.
     */
    public void GetSearchList(String aAccept, String aAuth, String aLocale,int pagesize, int page,  int type) {
        searchView.ShowWait();
        retrofitApiInterface.get_search(aAccept, aAuth, aLocale, pagesize,  page, type).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Search>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Keeping the subscription lets onDestroy cancel a request still in flight.
                compositeDisposable.add(d);
            }
            @Override
            public void onNext(Response<Ser_Search> value) {
                searchView.RemoveWait();
                if (value.code() == 200) {
                    searchView.Response(value.body());
                } else {
                    if (value.code() == 401) {
                        unauthorizedView.SetLogOut();
                    } else searchView.OnServerFailur(value.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                searchView.RemoveWait();
                // Reached when no HTTP response arrives, for example on a network or parsing
                // error; the message of the Throwable may be null.
                searchView.OnFailure(e.getMessage());
            }
            @Override
            public void onComplete() {
            }
        });
    }
  /**
   * Logout treats only 201 as success, unlike the 200 used by GetSearchList; 401 and every other
   * code both go to onServerFailure_logout.
   */
  public void Logout(String Authorization, String Language, String Accept,String device_id,int type) {
    unauthorizedView.showWait_logout();
    retrofitApiInterface.logout(Authorization, Language, Accept, device_id, type).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Status_Change>>() {
      @Override
      public void onSubscribe(Disposable d) {
        compositeDisposable.add(d);
      }
      @Override
      public void onNext(Response<Ser_Status_Change> value) {
        unauthorizedView.removeWait_logout();
        if (value.code() == 201) {
          unauthorizedView.Responce_logout(value.body());
        } else {
          if (value.code() == 401) {
            unauthorizedView.onServerFailure_logout(value.body());
          } else unauthorizedView.onServerFailure_logout(value.body());
        }
      }
      @Override
      public void onError(Throwable e) {
        unauthorizedView.removeWait_logout();
        unauthorizedView.onFailure_logout(e.getMessage());
      }
      @Override
      public void onComplete() {
      }
    });
  }

  /**
   * Cancels all pending requests; a disposed CompositeDisposable also disposes anything added
   * later.
   */
  public void onDestroy() {
    compositeDisposable.dispose();
  }




}
