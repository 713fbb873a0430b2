/*
 * The two pages are built as ForumViewPagerModel items for ViewPager_Forum, and the tab strip is
 * bound to the same pager. Comments are loaded through a posted loadComments call on the first
 * selection of their tab. onRestart reloads them when Act_UploadMessage.version has moved since
 * the last load, which is how a newly sent message becomes visible here.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Activity.Discuss;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.nshmura.recyclertablayout.RecyclerTabLayout;

import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Adapter.Adapter_ForumTab;
import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Adapter.ViewPager_Forum;
import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Model.ForumViewPagerModel;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Activity.UploadMessage.Act_UploadMessage;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Fragments.Comment.Frg_Comments;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss.Frg_AllDiscuss;
import garvidor.companyapp.practicalmanagement.R;

/**
 * A course's discussion (extra product_uuid, from the course description; login required there):
 * two tabs, the comments (Frg_Comments) and the questions (Frg_AllDiscuss), which opens first.
 * Both read product_uuid from this screen's intent. The comments load when their tab is first
 * shown, and again when a message was sent from here.
 */
public class Act_Discuss extends AppCompatActivity {
    /**
     * Page indices in the order the pages are added in onCreate; changing that order means
     * changing these.
     */
    public static final int TAB_COMMENTS = 0, TAB_QUESTIONS = 1;

    public Context contInst;
    public ViewPager viewPager;
    public RecyclerTabLayout recyclerTabLayout;
    public ViewPager_Forum adapter;
    public Frg_Comments frg_comments;
    public Frg_AllDiscuss frg_allDiscuss;
    /**
     * Set only when loadComments actually filled the list; commentsVersion holds the
     * Act_UploadMessage.version seen at that moment.
     */
    public boolean commentsLoaded = false;
    public int commentsVersion;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discuss);
        contInst = this;
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.discuss_title);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        viewPager = findViewById(R.id.view_pager);
        recyclerTabLayout = findViewById(R.id.recycler_tab_layout);

        List<ForumViewPagerModel> list = new ArrayList<>();
        frg_comments = new Frg_Comments();
        frg_allDiscuss = new Frg_AllDiscuss();
        list.add(page(getString(R.string.discuss_tab_comments), frg_comments));
        list.add(page(getString(R.string.discuss_tab_questions), frg_allDiscuss));
        adapter = new ViewPager_Forum(getSupportFragmentManager(), list);
        viewPager.setAdapter(adapter);
        // Selected before the page listener is added, so this initial selection does not trigger a
        // comments load.
        viewPager.setCurrentItem(TAB_QUESTIONS);
        recyclerTabLayout.setUpWithAdapter(new Adapter_ForumTab(contInst, viewPager));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Posted so the fragment's view has a chance to exist first; if it still does not,
                // loadComments returns without setting commentsLoaded and the next selection of
                // the tab tries again.
                if (position == TAB_COMMENTS && !commentsLoaded) viewPager.post(() -> loadComments());
            }
        });
    }

    public static ForumViewPagerModel page(String title, androidx.fragment.app.Fragment fragment) {
        ForumViewPagerModel model = new ForumViewPagerModel();
        model.setTitle(title);
        model.setFragment(fragment);
        return model;
    }

    public void loadComments() {
        // Without the view the list cannot be filled; leaving commentsLoaded false lets a later
        // selection retry.
        if (frg_comments.getView() == null) return;
        commentsLoaded = true;
        commentsVersion = Act_UploadMessage.version;
        frg_comments.initi_list();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // E.g. comments loaded at version 3 and a message sent meanwhile makes it 4: returning
        // here reloads and records 4. An unchanged version, or comments never loaded, skips the
        // reload.
        if (commentsLoaded && commentsVersion != Act_UploadMessage.version) loadComments();
    }
}
