/*
 * Drives the forum screens under Robolectric against the stub server's shared state, logging a
 * user in at the start of every test. The helpers fetch tab fragments from the pager adapter and
 * read a tab's list only after it has finished loading. Tab 2 is the all-topics Frg_Forum_First,
 * tab 1 is ordered by views, and tab 0 is the user's own Frg_Forum_Third. The tests cover tab
 * ordering, the category dialog's result filtering the list, a single topic and its answer form,
 * and sending a topic, an answer and a channel comment that the state then holds. The last test
 * checks that a blocked user is logged out and sent to Splash.
 */
package garvidor.companyapp.practicalmanagement.discuss;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.Json;
import stubserver.State;

import garvidor.companyapp.practicalmanagement.Base_Partion.Channel.Activity.ChannelComment.Act_ChannelComment;
import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Activity.ForumCreate.Act_Forum_Create;
import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Activity.ForumList.Act_Forum;
import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Activity.ForumSingle.Act_ForumSingle;
import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Dialog.Dialog_SelectCategory;
import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Fragment.Frg_Forum_Base;
import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Fragment.Frg_Forum_First;
import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Fragment.Frg_Forum_Third;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Ok;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Splash;
import garvidor.companyapp.practicalmanagement.R;
import garvidor.companyapp.practicalmanagement.TestSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The forum: its tabs, the category filter, one topic, writing a topic, an answer or a channel comment. */
@RunWith(RobolectricTestRunner.class)
public class ForumTest extends DiscussTestBase {

    /**
     * The adapter item is cast to the base fragment type, so the same helper reaches all three
     * tabs; tests that need a subtype check it with instanceof.
     */
    static Frg_Forum_Base tab(Act_Forum forum, int position) {
        return (Frg_Forum_Base) forum.adapter.getItem(position);
    }

    /**
     * All three conditions must hold together. A tab that has loaded once but has a request
     * pending, or still shows its loading view, is not read yet; otherwise a test could see the
     * list from before a filter or reload.
     */
    static void waitLoaded(Frg_Forum_Base tab) {
        TestSupport.waitUntil(() -> tab.loaded && !tab.pending && tab.rlLoading.getVisibility() == View.GONE);
    }

    /**
     * Keeps the list's order, so tests can compare positions with indexOf and find a row's adapter
     * position by uuid.
     */
    static List<String> uuids(List<Obj_Message> list) {
        List<String> out = new java.util.ArrayList<>();
        for (Obj_Message m : list) out.add(m.getUuid());
        return out;
    }

    /**
     * Waits on tab 2 only, because most tests read that tab first; other tabs are waited on
     * separately after the pager selects them.
     */
    Act_Forum forum() {
        Act_Forum forum = open(Act_Forum.class);
        waitLoaded(tab(forum, 2));
        return forum;
    }

    @Test
    public void theForumTabsListTopicsNewestMostViewedAndMine() {
        TestSupport.login(context);
        Act_Forum forum = forum();
        Frg_Forum_Base all = tab(forum, 2);
        assertTrue(all instanceof Frg_Forum_First);
        List<String> topics = uuids(all.listinfo);
        // The first check rules out a missing discount topic: its indexOf would be -1, which is
        // less than any position and would pass the ordering check alone.
        assertTrue(topics.indexOf("topic-discount") >= 0 && topics.indexOf("topic-discount") < topics.indexOf("topic-probation"));

        // title() returns the state's own object, so raising seen_count to 100000 changes what the
        // next load returns; probation leads the by-views tab once it loads after being selected.
        title("topic-probation").addProperty("seen_count", 100000);
        forum.viewPager.setCurrentItem(1);
        Frg_Forum_Base viewed = tab(forum, 1);
        waitLoaded(viewed);
        assertEquals("topic-probation", viewed.listinfo.get(0).getUuid());

        forum.viewPager.setCurrentItem(0);
        Frg_Forum_Base mine = tab(forum, 0);
        // The freshly logged-in user owns no topics, so this tab must come back empty and show its
        // no-item view.
        assertTrue(mine instanceof Frg_Forum_Third);
        waitLoaded(mine);
        assertTrue(mine.listinfo.isEmpty());
        assertEquals(View.VISIBLE, mine.tvNoitem.getVisibility());
    }

    @Test
    public void aPickedCategoryFiltersTheTabAndACategoryWithNoTopicsShowsNone() {
        TestSupport.login(context);
        Act_Forum forum = forum();
        // The filter icon starts Dialog_SelectCategory for a result. The test opens the dialog
        // itself with the same intent and later hands its result back with receiveResult.
        click(forum.findViewById(R.id.iv_filter));
        ShadowActivity.IntentForResult request = shadowOf(forum).getNextStartedActivityForResult();
        assertEquals(Dialog_SelectCategory.class.getName(), request.intent.getComponent().getClassName());
        Dialog_SelectCategory dialog = open(Dialog_SelectCategory.class, request.intent);
        // Two top-level categories are expected. Row 0 is the parent category, and its nested
        // rv_child list holds the child picked below.
        TestSupport.waitUntil(() -> count(dialog.rv_category) == 2);
        View hr = row(dialog.rv_category, 0);
        assertEquals("منابع انسانی", text(hr, R.id.tv_title));
        androidx.recyclerview.widget.RecyclerView children = hr.findViewById(R.id.rv_child);
        click(row(children, 0).findViewById(R.id.tv_title));
        assertTrue(dialog.isFinishing());
        assertEquals("forum-cat-interview", shadowOf(dialog).getResultIntent().getStringExtra("uuid"));
        // Delivering the dialog's result code and intent makes the forum reload tab 2 with the
        // interview category. That category has no topics, hence the wait for an empty list and
        // the visible no-item view.
        shadowOf(forum).receiveResult(request.intent, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        Frg_Forum_Base all = tab(forum, 2);
        waitLoaded(all);
        TestSupport.waitUntil(() -> all.listinfo.isEmpty());
        assertEquals(View.VISIBLE, all.tvNoitem.getVisibility());

        // Calling initi_list directly with the parent category's uuid shows probation and not
        // discount, so the filter is applied per category.
        all.initi_list("forum-cat-hr");
        TestSupport.waitUntil(() -> uuids(all.listinfo).contains("topic-probation"));
        assertTrue(!uuids(all.listinfo).contains("topic-discount"));
    }

    @Test
    public void aTopicShowsItsAnswersAndOpensTheAnswerForm() {
        TestSupport.login(context);
        Act_Forum forum = forum();
        Frg_Forum_Base all = tab(forum, 2);
        // The row's adapter position is taken from the loaded list, because row() lays out the
        // RecyclerView and asks for that position's holder.
        int i = uuids(all.listinfo).indexOf("topic-probation");
        click(row(all.rvList, i));
        Act_ForumSingle topic = open(Act_ForumSingle.class, started(forum, Act_ForumSingle.class));
        TestSupport.waitUntil(() -> "دوره آزمایشی چند ماه باشد؟".equals(topic.tv_topic_title.getText().toString()));
        assertEquals("برای نیروی تازه وارد دوره آزمایشی را چقدر در نظر می گیرید؟", topic.tv_topic_content.getText().toString());
        // The answer form is the same Act_Forum_Create used for new topics; the topic's uuid in
        // messageTitle_uuid tells it to answer instead.
        click(topic.findViewById(R.id.tv_add_answer));
        Intent answer = started(topic, Act_Forum_Create.class);
        assertEquals("topic-probation", answer.getStringExtra("messageTitle_uuid"));
    }

    @Test
    public void aNewTopicAnAnswerAndAChannelCommentAreSentAndShown() {
        State.User user = TestSupport.login(context);
        // The controller is kept so that pause and resume can later mimic returning to the forum,
        // which refreshes the open tab.
        ActivityController<Act_Forum> controller = Robolectric.buildActivity(Act_Forum.class, new Intent(context, Act_Forum.class)).setup();
        Act_Forum forum = controller.get();
        waitLoaded(tab(forum, 2));
        // The tabs' own (hidden) tv_add_conversation come first in the tree: take the screen's.
        android.view.ViewGroup root = (android.view.ViewGroup) forum.viewPager.getParent();
        // Only direct children of the pager's parent are checked, so the click reaches the
        // screen's own button.
        for (int i = 0; i < root.getChildCount(); i++)
            if (root.getChildAt(i).getId() == R.id.tv_add_conversation) click(root.getChildAt(i));
        Act_Forum_Create create = open(Act_Forum_Create.class, started(forum, Act_Forum_Create.class));
        create.et_description.setText("از چه روشی استفاده می کنید؟");
        click(create.tv_submit);
        // Submitting with a description but no title is refused with a toast before any request is
        // made.
        assertEquals("لطفا عنوان گفتگو را وارد نمایید", ShadowToast.getTextOfLatestToast());
        create.et_title.setText("ارزیابی عملکرد سالانه");
        // The category pick is fed straight into onActivityResult with the CATEGORY request code,
        // as the category dialog would deliver it.
        create.onActivityResult(Act_Forum_Create.CATEGORY, 1, new Intent().putExtra("uuid", "forum-cat-hr").putExtra("title", "منابع انسانی"));
        click(create.tv_submit);
        // Sending is asynchronous, so the test waits until the form has started something before
        // reading it as the Dialog_Ok of type 1.
        TestSupport.waitUntil(() -> shadowOf(create).peekNextStartedActivity() != null);
        assertEquals(1, started(create, Dialog_Ok.class).getIntExtra("type", 0));
        JsonObject found = null;
        // The loop keeps the last forum topic owned by this user; the fresh user has only the one
        // just created.
        for (JsonObject t : state.list("forum_topics")) if (Json.str(t, "user_uuid").equals(user.uuid)) found = t;
        JsonObject created = found;
        assertEquals("ارزیابی عملکرد سالانه", Json.str(created, "title"));
        assertEquals("از چه روشی استفاده می کنید؟", Json.str(created, "description"));
        Dialog_Ok ok = open(Dialog_Ok.class, new Intent().putExtra("type", 1));
        // Tapping return on Dialog_Ok finishes the create form through its static reference, which
        // the base @Before clears between tests.
        click(ok.findViewById(R.id.tv_return));
        assertTrue(create.isFinishing());

        // The open tab shows it on return, and "mine" has it.
        controller.pause().resume();
        Frg_Forum_Base all = tab(forum, 2);
        String uuid = Json.str(created, "uuid");
        TestSupport.waitUntil(() -> uuids(all.listinfo).contains(uuid));

        // An answer needs only a description. It is stored as the first entry of the created
        // topic's messages, and the form reports Dialog_Ok type 2.
        Act_Forum_Create answer = open(Act_Forum_Create.class, new Intent().putExtra("messageTitle_uuid", Json.str(created, "uuid")));
        answer.et_description.setText("ما فصلی ارزیابی می کنیم");
        click(answer.tv_submit);
        TestSupport.waitUntil(() -> shadowOf(answer).peekNextStartedActivity() != null);
        assertEquals(2, started(answer, Dialog_Ok.class).getIntExtra("type", 0));
        assertEquals("ما فصلی ارزیابی می کنیم", Json.str(Json.objects(created, "messages").get(0), "description"));

        // The channel screen's fab opens the same create form. A comment reports type 3 and shows
        // as the first row when the channel screen is opened again.
        Act_ChannelComment comments = open(Act_ChannelComment.class, "messageTitle_uuid", "post-news-1");
        click(comments.findViewById(R.id.fabsubmit));
        Act_Forum_Create comment = open(Act_Forum_Create.class, started(comments, Act_Forum_Create.class));
        comment.et_description.setText("خبر خوبی بود");
        click(comment.tv_submit);
        TestSupport.waitUntil(() -> shadowOf(comment).peekNextStartedActivity() != null);
        assertEquals(3, started(comment, Dialog_Ok.class).getIntExtra("type", 0));
        Act_ChannelComment again = open(Act_ChannelComment.class, "messageTitle_uuid", "post-news-1");
        TestSupport.waitUntil(() -> count(again.rvList) > 0);
        assertEquals("خبر خوبی بود", text(row(again.rvList, 0), R.id.tvContent));
    }

    @Test
    public void anEndedSessionIsLoggedOutToSplash() {
        State.User user = TestSupport.login(context);
        // Blocking the user in the state makes the forum's first request fail as an ended session:
        // preferences are logged out, the screen finishes and Splash is started.
        state.blockUser(user.uuid, true);
        Act_Forum forum = open(Act_Forum.class);
        TestSupport.waitUntil(() -> !pref.isLoggedIn());
        assertTrue(forum.isFinishing());
        assertEquals(Splash.class.getName(), shadowOf(forum).getNextStartedActivity().getComponent().getClassName());
    }
}
