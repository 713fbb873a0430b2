/*
 * Keeps one paged list of course questions in listinfo, which Adapter_Discuss shows directly, and
 * fills it through DiscussPresenter from the list endpoint or, when search is not empty, the
 * search endpoint. Only one list request runs at a time: request() defers a new one while another
 * is running, and outdated() drops the stale answer and sends the latest request instead. Votes
 * are handled one at a time in the same way, through voting, votePosition and waitingVotes, so
 * each vote answer updates the row it was sent for. A 401 arrives as SetLogOut, which ends the
 * session and restarts at Splash.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.ProgressView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Activity.Act_SelectType;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Activity.UploadMessage.Act_UploadMessage;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Adapter.Adapter_Discuss;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Model.Ser_Vote;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Splash;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.R;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

/**
 * The questions of one course (product_uuid from the host's intent), paged: all of them
 * (messageTitle/list, type 2) or, while the search box holds text, those matching it
 * (messageTitle/search). Each row can be liked or disliked (v1/action/vote/store) and opens the
 * question. "Ask" opens Act_SelectType for a question (type_product 2). Loads itself when first
 * shown, and again on resume after a message was sent.
 */
public class Frg_AllDiscuss extends Fragment implements DiscussView, UnauthorizedView, Adapter_Discuss.OnVoteListener {
    /**
     * Sent as the message type in the list request and as type_product to Act_SelectType.
     */
    public static final int TYPE_QUESTION = 2;
    /** value_type of a message in v1/action/vote/store. */
    public static final int VOTE_MESSAGE = 2;

    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    public EditText et_search;
    public View cl_add_conversation;
    public RelativeLayout rlMain, rlNoWifi, rlRetry, rlLoading;
    public RecyclerView rvList;
    public ProgressView pv_loadingbt;
    public TextView tvNoitem;
    public ClsSharedPreference sharedPreference;
    public DiscussPresenter discussPresenter;
    public Adapter_Discuss adapter;
    public List<Obj_Message> listinfo = new ArrayList<>();
    public LinearLayoutManager mLayoutManager;
    public String product_uuid, search = "";
    /**
     * current_paging is the 1-based page last requested; votePosition is the row of the vote that
     * is waiting for its answer.
     */
    public int current_paging = 1, votePosition;
    /**
     * mHaveMoreDataToLoad allows a next page only after a full page has arrived; loaded and
     * loadedVersion decide reloading in onResume; loggingOut makes SetLogOut run only once.
     */
    public boolean mHaveMoreDataToLoad = false, loaded = false, loggingOut = false;
    public int loadedVersion;
    /**
     * requesting marks a list request as running; requestAgain records that the search text or
     * page changed while it ran.
     */
    private boolean requesting = false, requestAgain = false;
    /** A vote tapped while another awaits its answer waits for it, so each answer finds its own row. */
    private boolean voting = false;
    private final List<Runnable> waitingVotes = new ArrayList<>();

    public Frg_AllDiscuss() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frg_discuss, container, false);
        et_search = rootView.findViewById(R.id.et_search);
        cl_add_conversation = rootView.findViewById(R.id.cl_add_conversation);
        rlMain = rootView.findViewById(R.id.rlMain);
        rlNoWifi = rootView.findViewById(R.id.rlNoWifi);
        rlRetry = rootView.findViewById(R.id.rlRetry);
        rlLoading = rootView.findViewById(R.id.rlLoading);
        rvList = rootView.findViewById(R.id.rvList);
        pv_loadingbt = rootView.findViewById(R.id.pv_loadingbt);
        tvNoitem = rootView.findViewById(R.id.tvNoitem);
        // Both retry buttons start again from page 1 with the current search text.
        rootView.findViewById(R.id.tvAll_tryconnection).setOnClickListener(v -> initi_list());
        rootView.findViewById(R.id.tvRetry).setOnClickListener(v -> initi_list());
        cl_add_conversation.setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.tv_add_conversation).setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), Act_SelectType.class);
            intent.putExtra("product_uuid", product_uuid);
            intent.putExtra("type_product", TYPE_QUESTION);
            startActivity(intent);
        });
        sharedPreference = new ClsSharedPreference(getActivity());
        ((Global) getActivity().getApplication()).getGitHubComponent().inject_question(this);
        discussPresenter = new DiscussPresenter(retrofitApiInterface, this, getActivity(), this);
        // Read from the host activity's intent, so that activity has to carry product_uuid.
        product_uuid = getActivity().getIntent().getStringExtra("product_uuid");
        adapter = new Adapter_Discuss(getActivity());
        // The adapter shares this list object, and show() changes it in place before notifying, so
        // the field must not be given a new list.
        adapter.setData(listinfo);
        adapter.setListener(this);
        mLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        rvList.setLayoutManager(mLayoutManager);
        rvList.setAdapter(adapter);
        rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                // Clearing the flag before the page number goes up stops further scroll events
                // from asking for the same page twice; show() sets the flag again from the page
                // size.
                if (mHaveMoreDataToLoad && Global.NetworkConnection()) {
                    mHaveMoreDataToLoad = false;
                    current_paging++;
                    request();
                }
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every keystroke reloads from page 1; while a request is running, these calls
                // merge into one follow-up request with the final text.
                search = s.toString().trim();
                initi_list();
            }
        });
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first load happens only while the fragment is visible. After that, any change in
        // Act_UploadMessage.version since the last load forces a reload, for example on returning
        // from posting a question.
        if ((!loaded && getUserVisibleHint()) || (loaded && loadedVersion != Act_UploadMessage.version)) initi_list();
    }

    public void initi_list() {
        // Does nothing until onCreateView has run, because the views and adapter it uses do not
        // exist before then.
        if (rvList == null) return;
        // Marked as loaded even when offline, so a later resume does not retry on its own; the
        // retry buttons do.
        loaded = true;
        loadedVersion = Act_UploadMessage.version;
        if (Global.NetworkConnection()) {
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            request();
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    public void request() {
        // A call made while another request is running only sets requestAgain; current_paging and
        // search already hold the new values, and request() reads them when it runs again.
        if (requesting) {
            requestAgain = true;
            return;
        }
        requesting = true;
        if (search.isEmpty()) {
            discussPresenter.Get_Discuss(sharedPreference.get_uuid(), sharedPreference.get_api_token(), product_uuid, "", "",
                    TYPE_QUESTION, 0, "", current_paging, 0);
        } else {
            discussPresenter.Get_Search_list(sharedPreference.get_api_token(), sharedPreference.get_uuid(), product_uuid, search,
                    current_paging, 0);
        }
    }

    /** Ends the request in flight; if the search or page changed meanwhile, asks again and returns true. */
    private boolean outdated() {
        // Example: "a" is requested, then the user types "ab", which sets requestAgain. When the
        // answer for "a" reaches show(), this sends "ab" and returns true, so the rows for "a" are
        // never shown.
        requesting = false;
        if (!requestAgain) return false;
        requestAgain = false;
        request();
        return true;
    }

    public void show(Ser_Message response) {
        if (outdated()) return;
        // Only a positive maximum is stored; zero keeps the value saved before.
        if (response.getMax_upload_size() > 0) sharedPreference.set_max_size_upload(response.getMax_upload_size());
        // Page 1 replaces the list; later pages are added to the end.
        if (current_paging == 1) listinfo.clear();
        listinfo.addAll(response.getData());
        adapter.notifyDataSetChanged();
        tvNoitem.setVisibility(listinfo.isEmpty() ? View.VISIBLE : View.GONE);
        tvNoitem.setText(R.string.discuss_no_question);
        // A full page means more may follow: with perPage 10, 10 rows allow page 2 while 7 rows
        // end paging. When the total is an exact multiple of perPage, one more page comes back
        // empty and ends paging.
        mHaveMoreDataToLoad = response.getData().size() == response.getMeta().getPerPage();
    }

    @Override
    public void Response(Ser_Message response) {
        show(response);
    }

    @Override
    public void Responseserch(Ser_Message response) {
        show(response);
    }

    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        // Page 1 covers the whole screen with the loader; later pages show only the small spinner
        // at the bottom.
        if (current_paging == 1) {
            rlMain.setVisibility(View.GONE);
            rlLoading.setVisibility(View.VISIBLE);
        } else {
            pv_loadingbt.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
        rlMain.setVisibility(View.VISIBLE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    @Override
    public void showWaitserch() {
        showWait();
    }

    @Override
    public void removeWaitserch() {
        removeWait();
    }

    @Override
    public void onFailure(String appErrorMessage) {
        // The failure of a stale request is dropped like its data, and the newest request is sent
        // instead.
        if (outdated()) return;
        Toast.makeText(getActivity(), R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Message response) {
        if (outdated()) return;
        Toast.makeText(getActivity(), R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailureserch(String appErrorMessage) {
        onFailure(appErrorMessage);
    }

    @Override
    public void onServerFailureserch(Ser_Message response) {
        onServerFailure(response);
    }

    @Override
    public void onLike(int position) {
        vote(position, 1);
    }

    @Override
    public void onDislike(int position) {
        vote(position, -1);
    }

    /**
     * value 1 is a like and -1 a dislike, matching the vote_status colours in Adapter_Discuss. A
     * tap made while offline is dropped with a toast and never queued.
     */
    public void vote(int position, int value) {
        if (!Global.NetworkConnection()) {
            Toast.makeText(getActivity(), R.string.check_net, Toast.LENGTH_SHORT).show();
            return;
        }
        if (voting) {
            // The position and value are captured now and replayed by nextVote once the current
            // answer has arrived.
            waitingVotes.add(() -> vote(position, value));
            return;
        }
        voting = true;
        // voted() finds the row by this index when the answer comes back.
        votePosition = position;
        String uuid = listinfo.get(position).getUuid();
        if (value == 1) {
            discussPresenter.submit_vote(sharedPreference.get_api_token(), sharedPreference.get_uuid(), VOTE_MESSAGE, uuid, 1, 0);
        } else {
            discussPresenter.submit_dislike(sharedPreference.get_api_token(), sharedPreference.get_uuid(), VOTE_MESSAGE, uuid, -1, 0);
        }
    }

    public void voted(Ser_Vote response) {
        // The bounds check skips the update if the list has shrunk meanwhile, for example because
        // a new search cleared it.
        if (votePosition < listinfo.size()) {
            Obj_Message item = listinfo.get(votePosition);
            // The server's vote and both counts replace the local values rather than changing them
            // locally.
            item.setVote_status(response.getVote());
            item.setLikes_count(response.getLikes_count());
            item.setDisLikes_count(response.getDisLikes_count());
            adapter.notifyItemChanged(votePosition);
        }
        nextVote();
    }

    /** Ends the vote in flight and sends the votes that waited for it. */
    private void nextVote() {
        // Each waiting vote either sends its request, which sets voting and stops the loop until
        // its own answer calls nextVote, or returns at once when offline, leaving voting false so
        // the next one runs. Taps on rows 3 and 5 made during a pending vote are therefore sent
        // one after another, each after the previous answer.
        voting = false;
        while (!voting && !waitingVotes.isEmpty()) waitingVotes.remove(0).run();
    }

    @Override
    public void submit_vote(Ser_Vote response) {
        voted(response);
    }

    @Override
    public void submit_dislike(Ser_Vote response) {
        voted(response);
    }

    @Override
    public void showWait_dislike() {
    }

    @Override
    public void removeWait_dislike() {
    }

    @Override
    public void showWaitLike() {
    }

    @Override
    public void removeWaitLike() {
    }

    @Override
    public void onFailure_dislike(String appErrorMessage) {
        Toast.makeText(getActivity(), R.string.errorserver, Toast.LENGTH_SHORT).show();
        // Failures must release the queue as well; otherwise voting stays true and every later tap
        // is only queued.
        nextVote();
    }

    @Override
    public void onFailureLike(String appErrorMessage) {
        Toast.makeText(getActivity(), R.string.errorserver, Toast.LENGTH_SHORT).show();
        nextVote();
    }

    @Override
    public void onServerFailure_dislike(Ser_Vote response) {
        Toast.makeText(getActivity(), R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        nextVote();
    }

    @Override
    public void onServerFailureLike(Ser_Vote response) {
        Toast.makeText(getActivity(), R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        nextVote();
    }

    @Override
    public void SetLogOut() {
        // Several requests can answer with 401; only the first one logs out.
        if (loggingOut) return;
        loggingOut = true;
        // Sent before logoutUser, so that uuid and api_token are still read from the stored
        // session.
        discussPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId_2(), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(getActivity(), Splash.class);
        // NEW_TASK together with CLEAR_TASK removes the whole back stack, so Back cannot return to
        // a screen of the ended session.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void onFailure_logout(String strErrorMessage) {
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change ser_status_change) {
    }

    @Override
    public void showWait_logout() {
    }

    @Override
    public void removeWait_logout() {
    }

    /**
     * Nothing is shown for the logout result, because SetLogOut has already finished the host
     * activity.
     */
    @Override
    public void Responce_logout(Ser_Status_Change ser_status_change) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is null if the view was never created; otherwise its requests are
        // cancelled here.
        if (discussPresenter != null)
            discussPresenter.onDestroy();
    }
}
