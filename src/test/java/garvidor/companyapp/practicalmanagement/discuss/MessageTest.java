/*
 * Tests the private inbox, a course's discussion screen with its questions and comments tabs, the
 * profile's own-questions tab, a single question, and the upload form, all against the stub
 * server's shared state. Tests seed entries into the state's catalogue, open screens with
 * Robolectric and wait for asynchronous loads with TestSupport.waitUntil. After tapping rows and
 * buttons, they check both the views and what the state recorded: read marks, votes, stored
 * messages and uploads. A started screen is never launched on its own. Each test reads the started
 * intent from the shadow and opens the next activity with it, so a flow proceeds one screen at a
 * time in call order.
 */
package garvidor.companyapp.practicalmanagement.discuss;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import stubserver.Json;
import stubserver.MessageRoutes;
import stubserver.State;
import stubserver.VoteRoutes;

import garvidor.companyapp.practicalmanagement.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Adapter.ViewPager_Forum;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Activity.Act_SelectType;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Activity.Discuss.Act_Discuss;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Activity.DiscussSingle.Act_DiscussSingle;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Activity.Message.Act_Message;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Activity.MessageSingle.Act_Message_Single;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Activity.UploadMessage.Act_UploadMessage;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Ok;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Play_Voice;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Fragments.Comment.Frg_Comments;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss.Frg_AllDiscuss;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss.Frg_MyDiscuss;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Profile.Activity.Act_Profile_with_fragment;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Splash;
import garvidor.companyapp.practicalmanagement.R;
import garvidor.companyapp.practicalmanagement.TestSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Messages and discussions: the inbox, a course's questions and comments, my questions, one question, writing with a file. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest extends DiscussTestBase {
    /**
     * The course used by most tests; the voice upload test uses course-recruitment-2 instead.
     */
    static final String COURSE = "course-recruitment-1";

    /**
     * Only the questions fragment is waited on; the comments tab loads when the pager selects it,
     * and tests wait on it separately.
     */
    Act_Discuss discussion(String course) {
        Act_Discuss screen = open(Act_Discuss.class, "product_uuid", course);
        TestSupport.waitUntil(() -> screen.frg_allDiscuss.loaded && screen.frg_allDiscuss.rlLoading.getVisibility() == View.GONE);
        return screen;
    }

    /**
     * Returns -1 when the uuid is absent, so callers that need the row check or assert the index
     * first.
     */
    static int index(java.util.List<Obj_Message> list, String uuid) {
        for (int i = 0; i < list.size(); i++) if (list.get(i).getUuid().equals(uuid)) return i;
        return -1;
    }

    /**
     * Sending answers asynchronously. Peeking leaves the intent in the queue, so a following
     * started() call still reads and checks it.
     */
    static void waitStarted(Activity a) {
        TestSupport.waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
    }

    @Test
    public void theInboxMarksTheUnreadAndAConversationOpensAndTakesAnAnswer() {
        State.User user = TestSupport.login(context);
        // The seeded conversation holds one staff message marked is_admin 1 that the user has not
        // read, so the inbox row shows its unread badge.
        JsonObject t = conversation(user, "درباره دوره");
        Act_Message inbox = open(Act_Message.class);
        TestSupport.waitUntil(() -> count(inbox.rvList) == 1);
        View r = row(inbox.rvList, 0);
        assertEquals("درباره دوره", text(r, R.id.tv_title));
        assertEquals(View.VISIBLE, r.findViewById(R.id.tvCountProduct).getVisibility());
        click(r.findViewById(R.id.rl_click));
        Act_Message_Single single = open(Act_Message_Single.class, started(inbox, Act_Message_Single.class));
        // Opening the conversation loads its one message, shows the staff label for is_admin 1,
        // and adds the user's uuid to read_by in the state.
        TestSupport.waitUntil(() -> count(single.rvList) == 1);
        assertEquals("پشتیبان", text(row(single.rvList, 0), R.id.tv_user));
        assertTrue(Json.strings(t, "read_by").contains(user.uuid));

        click(single.findViewById(R.id.tv_add_conversation));
        Act_SelectType select = open(Act_SelectType.class, started(single, Act_SelectType.class));
        // Choosing the text type leads to Act_UploadMessage without a file. The reply is appended
        // after the staff message, so it sits at messages index 1, and the form reports Dialog_Ok
        // type 2.
        click(select.findViewById(R.id.tv_type_text));
        Act_UploadMessage upload = open(Act_UploadMessage.class, started(select, Act_UploadMessage.class));
        upload.et_description.setText("ممنون از پاسخ");
        click(upload.tv_submit);
        waitStarted(upload);
        assertEquals(2, started(upload, Dialog_Ok.class).getIntExtra("type", 0));
        assertEquals("ممنون از پاسخ", Json.str(Json.objects(t, "messages").get(1), "description"));
    }

    @Test
    public void aCourseDiscussionListsSearchesAndVotesQuestionsAndComments() {
        State.User user = TestSupport.login(context);
        VoteRoutes.Votes votes = state.area(VoteRoutes.Votes.class);
        Act_Discuss screen = discussion(COURSE);
        Frg_AllDiscuss questions = screen.frg_allDiscuss;
        int salary = index(questions.listinfo, "question-salary"), length = index(questions.listinfo, "question-ad-length");
        // The seeded data lists the salary question directly above the ad-length question; the
        // adjacency is asserted so both rows can be tapped by position.
        assertTrue(salary >= 0 && length == salary + 1);
        click(row(questions.rvList, salary).findViewById(R.id.tv_like));
        // A like sets the row's vote_status to 1 and a dislike sets it to -1; the state's vote
        // table records the same values for this user.
        TestSupport.waitUntil(() -> questions.listinfo.get(salary).getVote_status() == 1);
        click(row(questions.rvList, length).findViewById(R.id.tv_dislike));
        TestSupport.waitUntil(() -> questions.listinfo.get(length).getVote_status() == -1);
        assertEquals(1, votes.of("question-salary", user.uuid));
        assertEquals(-1, votes.of("question-ad-length", user.uuid));

        questions.et_search.setText("حقوق");
        // Typing in the search field reloads the list; the wait requires both one result and a
        // hidden loading view, so a half-finished search is not read.
        TestSupport.waitUntil(() -> questions.listinfo.size() == 1 && questions.rlLoading.getVisibility() == View.GONE);
        assertEquals("question-salary", questions.listinfo.get(0).getUuid());

        screen.viewPager.setCurrentItem(Act_Discuss.TAB_COMMENTS);
        Frg_Comments comments = screen.frg_comments;
        TestSupport.waitUntil(() -> comments.listinfo != null && !comments.listinfo.isEmpty());
        // The seeded course comment is expected last in the comments list, and its position is
        // reused for the like below.
        assertEquals("comment-recruitment-1", comments.listinfo.get(comments.listinfo.size() - 1).getUuid());
        int last = comments.listinfo.size() - 1;
        click(row(comments.rv_comments, last).findViewById(R.id.tv_like));
        TestSupport.waitUntil(() -> votes.of("comment-recruitment-1", user.uuid) == 1);
        TestSupport.waitUntil(() -> comments.listinfo.get(last).getVote_status() == 1);

        click(comments.getView().findViewById(R.id.tv_add_conversation));
        // The add button on the comments tab starts Act_SelectType from the activity, passing the
        // course and type_product 1.
        Intent add = started(screen, Act_SelectType.class);
        assertEquals(COURSE, add.getStringExtra("product_uuid"));
        assertEquals(1, add.getIntExtra("type_product", 0));
    }

    @Test
    public void votesTappedBeforeTheFirstAnswerEachReachTheirOwnRow() {
        State.User user = TestSupport.login(context);
        VoteRoutes.Votes votes = state.area(VoteRoutes.Votes.class);
        long now = state.now();
        // A second comment on the course, dated now, gives the comments tab two rows to vote on.
        // Its position is looked up rather than assumed.
        JsonObject newer = Json.obj("uuid", State.newUuid(), "type", MessageRoutes.TYPE_COMMENT, "product_uuid", COURSE,
                "user_uuid", "user-demo", "title", "", "description", "مثال ها عالی بود.", "created_at", State.date(now),
                "created_at_ms", now, "messages", new JsonArray(), "tags", new JsonArray());
        synchronized (state) {
            state.catalogue().getAsJsonArray("message_titles").add(newer);
        }
        Act_Discuss screen = discussion(COURSE);
        Frg_AllDiscuss questions = screen.frg_allDiscuss;
        int salary = index(questions.listinfo, "question-salary"), length = index(questions.listinfo, "question-ad-length");
        // performClick is called directly, without the click helper's looper idle, so both taps
        // are sent before either vote answer arrives. Each row must still end with its own status.
        row(questions.rvList, salary).findViewById(R.id.tv_like).performClick();
        row(questions.rvList, length).findViewById(R.id.tv_dislike).performClick();
        TestSupport.waitUntil(() -> questions.listinfo.get(salary).getVote_status() == 1 && questions.listinfo.get(length).getVote_status() == -1);
        assertEquals(1, votes.of("question-salary", user.uuid));
        assertEquals(-1, votes.of("question-ad-length", user.uuid));

        screen.viewPager.setCurrentItem(Act_Discuss.TAB_COMMENTS);
        Frg_Comments comments = screen.frg_comments;
        TestSupport.waitUntil(() -> comments.listinfo != null && index(comments.listinfo, "comment-recruitment-1") >= 0);
        int first = index(comments.listinfo, Json.str(newer, "uuid")), second = index(comments.listinfo, "comment-recruitment-1");
        row(comments.rv_comments, first).findViewById(R.id.tv_like).performClick();
        row(comments.rv_comments, second).findViewById(R.id.tv_like).performClick();
        TestSupport.waitUntil(() -> comments.listinfo.get(first).getVote_status() == 1 && comments.listinfo.get(second).getVote_status() == 1);
        // Each row's like count must equal the state's count for its own uuid, which shows the two
        // answers were not applied to the wrong rows.
        assertEquals(votes.likes(Json.str(newer, "uuid")), comments.listinfo.get(first).getLikes_count());
        assertEquals(votes.likes("comment-recruitment-1"), comments.listinfo.get(second).getLikes_count());
    }

    @Test
    public void theProfileListsMyQuestions() {
        State.User user = TestSupport.login(context);
        JsonObject mine = conversation(user, "پرسش من درباره مصاحبه");
        // The seeded conversation is turned into a question on another course, so it appears only
        // in the profile's own-questions tab.
        mine.addProperty("type", MessageRoutes.TYPE_QUESTION);
        mine.addProperty("product_uuid", "course-sales-2");
        Act_Profile_with_fragment profile = open(Act_Profile_with_fragment.class);
        ViewPager pager = profile.findViewById(R.id.viewpager);
        pager.setCurrentItem(1);
        // Page 1 of the profile pager is the Frg_MyDiscuss tab; it is fetched from the adapter
        // after the pager selects it.
        Frg_MyDiscuss tab = (Frg_MyDiscuss) ((ViewPager_Forum) pager.getAdapter()).getItem(1);
        TestSupport.waitUntil(() -> tab.listinfo.size() == 1);
        assertEquals(View.GONE, tab.cl_add_conversation.getVisibility());
        assertEquals("پرسش من درباره مصاحبه", text(row(tab.rvList, 0), R.id.tv_title));
        // The status text comes from the seeded staff message, which counts as an answer. Opening
        // the tab also sets the frg_mydiscuss preference flag.
        assertEquals("پاسخ داده شده", text(row(tab.rvList, 0), R.id.tv_status));
        assertTrue(pref.get_frg_mydiscuss());
        click(row(tab.rvList, 0));
        assertEquals(Json.str(mine, "uuid"), started(profile, Act_DiscussSingle.class).getStringExtra("message_uuid"));
    }

    @Test
    public void aQuestionShowsTheAnswerAndPlaysTheirFiles() {
        TestSupport.login(context);
        Frg_AllDiscuss questions = discussion(COURSE).frg_allDiscuss;
        // The ad-length question carries an admin answer with a voice file, so the admin answer
        // block and its voice player are visible.
        click(row(questions.rvList, index(questions.listinfo, "question-ad-length")));
        Act_DiscussSingle one = open(Act_DiscussSingle.class, started(questions.getActivity(), Act_DiscussSingle.class));
        TestSupport.waitUntil(() -> one.answer != null);
        assertEquals("آگهی کوتاه بهتر است یا آگهی با جزئیات کامل؟", one.tv_content_question_user.getText().toString());
        assertEquals(View.VISIBLE, one.findViewById(R.id.ll_admin_answer).getVisibility());
        assertEquals(View.VISIBLE, one.cl_play_voice_admin.getVisibility());
        click(one.cl_play_voice_adminclick);
        started(one, Dialog_Play_Voice.class);
        // Playing stores the voice file's relative path in preferences for Dialog_Play_Voice to
        // read.
        assertEquals("courses/recruitment-1/2.mp3", pref.getLinkVoiceComment());

        Act_DiscussSingle asked = open(Act_DiscussSingle.class, "message_uuid", "question-salary");
        TestSupport.waitUntil(() -> asked.question != null);
        // The salary question has no admin answer but has a user video. The player receives the
        // preference file URL joined to the file's relative path.
        assertEquals(View.GONE, asked.findViewById(R.id.ll_admin_answer).getVisibility());
        click(asked.findViewById(R.id.cl_play_video_userclick));
        Intent video = started(asked, Act_VideoPlayer.class);
        assertEquals(pref.get_file_url() + "courses/recruitment-1/1.mp4", video.getStringExtra("file_name"));
    }

    @Test
    public void aQuestionWithAVoiceUploadsItWithProgressAndIsSentThenDialogOkClosesTheForms() throws Exception {
        State.User user = TestSupport.login(context);
        Frg_AllDiscuss questions = discussion("course-recruitment-2").frg_allDiscuss;
        // The flow starts from the questions tab's own add button; choosing the voice type makes
        // the upload form require a file.
        click(questions.getView().findViewById(R.id.tv_add_conversation));
        Act_SelectType select = open(Act_SelectType.class, started(questions.getActivity(), Act_SelectType.class));
        click(select.findViewById(R.id.tv_type_voice));
        Act_UploadMessage upload = open(Act_UploadMessage.class, started(select, Act_UploadMessage.class));
        upload.et_description.setText("صدای من را بشنوید");
        click(upload.tv_submit);
        // A description without a file is refused with a toast before anything is sent.
        assertEquals("لطفا فایل را انتخاب نمایید", ShadowToast.getTextOfLatestToast());

        click(upload.tv_pick_file);
        Intent pick = shadowOf(upload).getNextStartedActivityForResult().intent;
        // The picker was also recorded as a plain started activity. Draining it here lets the
        // later started(upload, Dialog_Ok.class) read the dialog instead of the picker.
        shadowOf(upload).getNextStartedActivity();
        File voice = File.createTempFile("voice", ".mp3");
        // A 20000-byte file lets the stored upload's size be checked exactly. The store records it
        // as "20000" with type 2 for this voice pick.
        Files.write(voice.toPath(), new byte[20000]);
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(voice)));
        // file_uuid is set only after the upload completes, at which point the progress bar reads
        // 100.
        TestSupport.waitUntil(() -> upload.file_uuid != null);
        assertEquals(100, upload.pb_upload.getProgress());
        JsonObject stored = state.area(MessageRoutes.Store.class).uploads.get(upload.file_uuid);
        assertEquals("20000", Json.str(stored, "size"));
        assertEquals(2, Json.num(stored, "type"));

        click(upload.tv_submit);
        waitStarted(upload);
        assertEquals(1, started(upload, Dialog_Ok.class).getIntExtra("type", 0));
        JsonObject question = null;
        // The last question owned by this user is the one just sent. It is tied to
        // course-recruitment-2 and to the uploaded file's uuid.
        for (JsonObject t : state.list("message_titles"))
            if (Json.str(t, "user_uuid").equals(user.uuid)) question = t;
        assertEquals("course-recruitment-2", Json.str(question, "product_uuid"));
        assertEquals(upload.file_uuid, Json.str(question.getAsJsonObject("file"), "uuid"));

        Dialog_Ok ok = open(Dialog_Ok.class, new Intent().putExtra("type", 1));
        assertEquals("سوال شما با موفقیت ثبت شد", ok.after.getText().toString());
        // Return on Dialog_Ok of type 1 finishes the upload form, the type picker and the dialog
        // itself through their static references.
        click(ok.findViewById(R.id.tv_return));
        assertTrue(upload.isFinishing() && select.isFinishing() && ok.isFinishing());
    }

    @Test
    public void anEmptyQuestionAndAFileOverTheAllowedSizeAreRefused() throws Exception {
        TestSupport.login(context);
        int titles = state.list("message_titles").size();
        // The limit is lowered before the discussion screen opens, because opening it copies the
        // server's limit into preferences, which the assertion below reads as 1000.
        state.area(MessageRoutes.Store.class).maxUploadSize = 1000;
        try {
            discussion(COURSE);
            assertEquals(1000, pref.get_max_size_upload());
            Act_UploadMessage upload = open(Act_UploadMessage.class, new Intent().putExtra("product_uuid", COURSE)
                    .putExtra("type_product", 2).putExtra("type_file", 0));
            click(upload.tv_submit);
            assertEquals("لطفا متن پیام خود را وارد نمایید", ShadowToast.getTextOfLatestToast());

            File picture = File.createTempFile("picture", ".jpg");
            Files.write(picture.toPath(), new byte[3000]);
            // A 3000-byte picture exceeds the 1000-byte limit, so upload() refuses it before
            // sending: a size toast, no upload in progress, a hidden progress bar and no new
            // title.
            upload.upload(Uri.fromFile(picture));
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("حجم فایل بیشتر از حد مجاز"));
            assertFalse(upload.uploading);
            assertEquals(View.GONE, upload.pb_upload.getVisibility());
            assertEquals(titles, state.list("message_titles").size());
        } finally {
            // The default limit of 5 * 1024 = 5120 KiB, which is 5242880 bytes, is restored even
            // when an assertion fails, because the state is shared with later tests.
            state.area(MessageRoutes.Store.class).maxUploadSize = 5 * 1024 * 1024;
        }
    }

    @Test
    public void anEndedSessionIsLoggedOutToSplash() {
        State.User user = TestSupport.login(context);
        state.blockUser(user.uuid, true);
        Frg_AllDiscuss questions = open(Act_Discuss.class, "product_uuid", COURSE).frg_allDiscuss;
        TestSupport.waitUntil(() -> !pref.isLoggedIn());
        assertTrue(questions.getActivity().isFinishing());
        // After the forced logout, the user's sessions must also be gone from the state.
        TestSupport.waitUntil(() -> state.sessionsOf(user.uuid).isEmpty());

        // A second user is logged in to check the inbox's own handling of an ended session.
        State.User other = TestSupport.login(context);
        state.blockUser(other.uuid, true);
        Act_Message inbox = open(Act_Message.class);
        TestSupport.waitUntil(() -> !pref.isLoggedIn());
        Intent splash = started(inbox, Splash.class);
        // The mask checks only the NEW_TASK bit, so other flags on the Splash intent do not affect
        // the result.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, splash.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
