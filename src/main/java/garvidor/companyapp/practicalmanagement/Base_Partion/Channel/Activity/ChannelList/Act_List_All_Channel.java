/*
 * Shows a paged list of the user's channels, fetched from the server through All_ChannelPresenter
 * and shown in a RecyclerView. In onCreate it reads the locally stored channels into a JSON array
 * of channel uuid and last-message time, keeps that string as last_update, and asks for page 1
 * with it. The presenter calls showWait, then removeWait, and then one of Response,
 * onServerFailure or onFailure, or SetLogOut on a 401. Response appends each page, and a scroll
 * listener asks for the next page only while the last page came back full. onResume rebuilds the
 * snapshot from the database and reloads from page 1 when it changed; current_paging,
 * mHaveMoreDataToLoad, last_update and listinfo are shared by all these paths.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Channel.Activity.ChannelList;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import support.session.logout.helper.LogoutRedirect;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rey.material.widget.ProgressView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.Channel.Adapter.Adapter_Channel;
import garvidor.companyapp.practicalmanagement.Base_Partion.Channel.Model.Ser_Single_Channel;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model.Obj_Channel;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model.Ser_Channel;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Splash;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Data.DbAdapter;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.R;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

public class Act_List_All_Channel extends AppCompatActivity implements  All_ChannelView, UnauthorizedView {

    public Context context;
    public ClsSharedPreference sharedPreference ;
    /**
     * Set by SetLogOut before the logout request, so the three logout callbacks return early
     * instead of starting Splash a second time after LogoutRedirect has already done so.
     */
    private boolean loggingOut = false;


    @BindView(R.id.rlNoWifi)
    public RelativeLayout rlNoWifi;
    @BindView(R.id.rlMain)
    public RelativeLayout rlMain;
    @BindView(R.id.rvList)
    public RecyclerView rvList;
    @BindView(R.id.rlLoading)
    public RelativeLayout rlLoading;
    @BindView(R.id.pv_loadingbt)
    public ProgressView pv_loadingbt;
    @BindView(R.id.tvNoitem)
    public TextView tvNoitem;
    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;

    @BindView(R.id.tv_title)
    public TextView tv_title;


    public List<Obj_Channel> channelList ; // for adapter
    public Adapter_Channel adapter;

    public LinearLayoutManager mLayoutManager;

    /**
     * One-based page number of the latest request; showWait uses page 1 to choose the full-screen
     * loader over the footer spinner.
     */
    public int current_paging = 1;
    /**
     * True only when the last page held exactly perPage items; Response also reads its old value
     * to choose between attaching the adapter and notifying it.
     */
    public boolean mHaveMoreDataToLoad = false;
    public boolean first_loading = true;
    public All_ChannelPresenter all_channelPresenter;
    /**
     * Adds up getCount() of every channel received, across pages and reloads; being static, it is
     * shared by every instance of this activity.
     */
    public static int newPostCount;
    public DbAdapter dbAdapter;
    /**
     * Snapshot of the stored channel rows, taken in onCreate and replaced in onResume when a
     * change is found; onResume compares the database against it.
     */
    public List<Ser_Single_Channel> listinfo;
    /**
     * Holds one {channel_uuid, updated_at} object per stored channel; its string form becomes
     * last_update.
     */
    public JSONArray jsonArray_update = new JSONArray();
    /**
     * JSON string sent with every list request; null when no channels are stored.
     */
    public String last_update;
    public boolean update = false;


    @Inject
    public RetrofitApiInterface retrofitApiInterface;


    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context so the Calligraphy fonts apply to the views this activity
        // inflates.
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }

    //init the adapter and layout manager
    private void create_adapter() {

        // The adapter is not attached here; the first Response attaches it with setAdapter.
        adapter = new Adapter_Channel(context);
        // channelList is created here, so this must run before initi_list, which clears it and
        // passes mLayoutManager to the scroll listener.
        channelList = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(true);
        rvList.setLayoutManager(mLayoutManager);


    }

    @OnClick(R.id.iv_back)
    public void Back() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        context = this;
        // Binding must follow setContentView so the ids resolve; tv_title is used on the next
        // line.
        ButterKnife.bind(this);
        sharedPreference = new ClsSharedPreference(context);
        tv_title.setText(R.string.listcanal);




        dbAdapter = new DbAdapter(context);
        ((Global) getApplication()).getGitHubComponent().inject_allchannel_list(this);
        all_channelPresenter = new All_ChannelPresenter(retrofitApiInterface, this,this);

        dbAdapter.open();
        listinfo = new ArrayList<>();
        listinfo = dbAdapter.SELECT_List_CHANNEL();
        // With two stored channels, last_update becomes a two-element JSON array of uuid and
        // updated_at pairs.
        if (listinfo.size() > 0) {
            for (int i = 0; i < listinfo.size(); i++) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("channel_uuid", listinfo.get(i).getUuid());
                    jsonObject.put("updated_at", listinfo.get(i).getLast_update_message());
                } catch (JSONException e) {
                    // A failed put is only logged; the partly filled object is still appended.
                    e.printStackTrace();
                }
                jsonArray_update.put(jsonObject);
            }
            last_update = jsonArray_update.toString();
        } else {
            last_update = null;
        }

        dbAdapter.close();




        create_adapter();


        initi_list();


    }


    /**
     * Resets paging and requests page 1 when online; offline it only shows the no-connection
     * layout and sends nothing. It is called from onCreate, from onResume on change and from both
     * retry buttons.
     */
    private void initi_list() {


        //check internet connection
        if (Global.NetworkConnection()) {
            current_paging = 1;
            channelList.clear();
            mHaveMoreDataToLoad =false;
            first_loading = true ;

            all_channelPresenter.Get_List(sharedPreference.get_api_token(),sharedPreference.get_uuid(),
                    last_update,current_paging,0);


            //load more on scroll
            rvList.clearOnScrollListeners();
            rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int current_page) {
                    // The listener's own current_page argument is ignored; the field counter is
                    // what gets sent.
                    current_paging++;
                    if (mHaveMoreDataToLoad) {
                        all_channelPresenter.Get_List(sharedPreference.get_api_token(),sharedPreference.get_uuid(),
                                last_update,current_paging,0);
                    }
                }
            });
        } else
            rlNoWifi.setVisibility(View.VISIBLE);



    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
        // All three logout callbacks do the same work: clear the session, start Splash in a fresh
        // task and show a short toast.
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context,"خارج شدید", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change body) {
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context,"خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Responce_logout(Ser_Status_Change body) {
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context,"خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void SetLogOut() {
        // Set before the request goes out, so its callbacks see it and do nothing.
        loggingOut = true;
        all_channelPresenter.Logout(sharedPreference.get_uuid(),sharedPreference.get_api_token(),Global.getDeviceId_2(),Global.getMacAddr(),0);
        // The redirect happens at once, without waiting for the server's answer to the logout
        // request.
        LogoutRedirect.logoutAndStart(sharedPreference,this, Splash.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);


    }

    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);

        // Page 1 hides the list behind the full-screen loader; later pages keep the list visible
        // and show the footer spinner.
        if ( current_paging==1){
            rlMain.setVisibility(View.GONE);
            rlLoading.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.GONE);
        } else {
            rlMain.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.VISIBLE);
            rlLoading.setVisibility(View.GONE);
        }





    }

    @Override
    public void removeWait() {
        // The presenter calls this before every result callback, so the retry layout shown by
        // onFailure or onServerFailure is set after this reset.
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlMain.setVisibility(View.VISIBLE);
        rlRetry.setVisibility(View.GONE);

       pv_loadingbt.setVisibility(View.GONE);



    }

    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
        // The retry layout holds tvRetry, which calls initi_list again.
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void Response(Ser_Channel channel_) {
        // Pages are appended. The list is cleared before each first-page request.
        channelList.addAll(channel_.getData());
        adapter.setData(channelList);
        for (int i = 0; i < channel_.getData().size(); i++) {
            // For a page with channel counts 2 and 3, newPostCount grows by 5.
            newPostCount += channel_.getData().get(i).getCount();
        }
        // Pages accumulate, so this shows the empty text only when page 1 itself came back empty.
        if (channelList.size() == 0) {
            tvNoitem.setVisibility(View.VISIBLE);
            tvNoitem.setText(R.string.no_channel);
        } else {
            tvNoitem.setVisibility(View.GONE);
        }



        // The flag still holds the previous page's result: initi_list resets it to false, so page
        // 1 attaches the adapter. With perPage 20, a full page 1 sets it true; page 2 with 7 items
        // then only notifies and sets it false.
        if (!mHaveMoreDataToLoad) {
            rvList.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }


        // A last page with exactly perPage items still sets true; the next request then returns an
        // empty page, which turns it off.
        if (channel_.getData().size() == channel_.getMeta().getPerPage())
            mHaveMoreDataToLoad = true;
        else
            mHaveMoreDataToLoad = false;


    }



    @Override
    public void onServerFailure(Ser_Channel channel_) {
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Opened before any query and closed in the finally block, whatever the result.
            dbAdapter.open();

            // Each SELECT_List_CHANNEL call queries again; the loop's index matching relies on
            // each call returning the same rows in the same order.
            if (dbAdapter != null && dbAdapter.SELECT_List_CHANNEL().size() > 0) {
                jsonArray_update = new JSONArray();
                update = false;

                for (int i = 0; i < dbAdapter.SELECT_List_CHANNEL().size(); i++) {

                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("channel_uuid", dbAdapter.SELECT_List_CHANNEL().get(i).getUuid());
                        jsonObject.put("updated_at", dbAdapter.SELECT_List_CHANNEL().get(i).getLast_update_message());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Rows are matched by index against the last snapshot. Any changed
                    // last-message time, or a channel not in it, triggers a reload from page 1.
                    if(i < listinfo.size()){
                        if (!listinfo.get(i).getLast_update_message().equals(dbAdapter.SELECT_List_CHANNEL().get(i).getLast_update_message())) {
                            update = true;
                        }
                    }
                    if (i >= listinfo.size()) {
                        update = true;
                    }


                    // The array is rebuilt on every resume, but last_update is replaced only when
                    // a change was found.
                    jsonArray_update.put(jsonObject);
                }

                // If the stored list grows from 3 to 4 rows, index 3 is past the snapshot and a
                // reload starts; fewer rows with unchanged times do not trigger one. Right after
                // onCreate the snapshot matches, so no second request is sent.
                if (update) {
                    // The snapshot is refreshed before reloading, so the next resume compares
                    // against these rows.
                    listinfo = dbAdapter.SELECT_List_CHANNEL();
                    channelList.clear();
                    last_update = jsonArray_update.toString();
                    initi_list();
                }
            }
        }catch (Exception e){
            // Any error while reading the database is only logged, and the list stays as it was.
            e.printStackTrace();
        } finally {
            dbAdapter.close();
        }

    }



    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void tvAll_tryconnection() {
        initi_list();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes pending requests so their callbacks do not touch the views of a destroyed
        // activity.
        all_channelPresenter.onDestroy();
    }
}
