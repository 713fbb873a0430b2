package garvidor.companyapp.practicalmanagement.discuss;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.Json;
import stubserver.State;

import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.Comment.Act_CommentProduct;
import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.CreateComment.Act_AddComment;
import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Activity.ForumCreate.Act_Forum_Create;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Activity.Act_SelectType;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Activity.UploadMessage.Act_UploadMessage;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.TestSupport;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the message, discussion and forum tests: the stand-in, screens, rows, started screens. */
abstract class DiscussTestBase {
    final Context context = RuntimeEnvironment.getApplication();
    final State state = TestSupport.server().state();
    final ClsSharedPreference pref = new ClsSharedPreference(context);

    /** Screens a finished test left open would be closed by the next Dialog_Ok: forget them. */
    @Before
    public void noOpenForms() {
        Act_UploadMessage.act_uploadMessage = null;
        Act_SelectType.act_selectType = null;
        Act_Forum_Create.act_forum_create = null;
        Act_AddComment.act_addComment = null;
        Act_CommentProduct.act_commentProduct = null;
    }

    <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(context, type)).setup().get();
    }

    <T extends Activity> T open(Class<T> type, String... extras) {
        Intent intent = new Intent();
        for (int i = 0; i + 1 < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return open(type, intent);
    }

    /** Taps the view: ButterKnife's one-tap-per-frame guard is reset first (a test ends without the frame that resets it). */
    static void click(View view) {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Lays the list out on a phone-sized screen and gives the row at that position. */
    static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    /** The screen the activity started last, checked to be of that type. */
    static Intent started(Activity from, Class<?> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A title of the stand-in by uuid (forum topics included), or null. */
    JsonObject title(String uuid) {
        JsonObject t = state.find("message_titles", uuid);
        return t != null ? t : state.find("forum_topics", uuid);
    }

    /** A private conversation of the user with one unread staff message. */
    JsonObject conversation(State.User user, String title) {
        long now = state.now();
        JsonObject m = Json.obj("uuid", State.newUuid(), "is_admin", 1, "description", "پاسخ پشتیبان",
                "created_at", State.date(now), "created_at_ms", now);
        JsonObject t = Json.obj("uuid", State.newUuid(), "type", 0, "user_uuid", user.uuid, "title", title,
                "description", "پرسش من", "created_at", State.date(now - 60000), "created_at_ms", now - 60000,
                "messages", new JsonArray(), "tags", new JsonArray());
        t.getAsJsonArray("messages").add(m);
        synchronized (state) {
            state.catalogue().getAsJsonArray("message_titles").add(t);
        }
        return t;
    }
}
