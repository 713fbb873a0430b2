/*
 * Follows stories from the home screen. Tapping the first story opens Act_Story, which marks each
 * story as watched in the local database as it is shown, moves on after STORY_MS and finishes
 * after the last. The vote button starts Dialog_Vote with the story uuid; a submitted rating is
 * stored on the server and shown again when the dialog reopens. watched reads the flag back from
 * the database with its own open and close.
 */
package garvidor.companyapp.practicalmanagement.content;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.adapter.Adapter_Story;
import garvidor.companyapp.practicalmanagement.Base_Partion.Story.Activity.Act_Story;
import garvidor.companyapp.practicalmanagement.Base_Partion.Story.Dialog.Dialog_Vote;
import garvidor.companyapp.practicalmanagement.Data.DbAdapter;
import garvidor.companyapp.practicalmanagement.R;
import garvidor.companyapp.practicalmanagement.TestSupport;
import stubserver.ShopRoutes;
import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A story on home opens the stories, which are kept as seen, and one is rated. */
@RunWith(RobolectricTestRunner.class)
public class StoryTest extends ContentTestBase {

    /**
     * A fresh DbAdapter per call reads what Act_Story has written so far.
     */
    int watched(String uuid) {
        DbAdapter db = new DbAdapter(context);
        db.open();
        int value = db.SELECT_story(uuid).getIs_watch();
        db.close();
        return value;
    }

    @Test
    public void storiesPlayInTurnAreKeptAsSeenAndOneIsRated() {
        State.User user = TestSupport.login(context);
        Act_Main main = open(Act_Main.class, new Intent(context, Act_Main.class));
        TestSupport.waitUntil(() -> count(main.rv_story) == 2);
        Adapter_Story stories = (Adapter_Story) main.rv_story.getAdapter();
        // Before the tap the first story's is_watch is 2; the last line checks that this changed.
        assertEquals(2, stories.getData().get(0).getIs_watch());
        click(row(main.rv_story, 0).findViewById(R.id.clClick));
        Act_Story screen = open(Act_Story.class, started(main, Act_Story.class));
        assertEquals("دوره تازه", text(screen.tv_title));
        // The first story is marked as soon as it shows.
        assertEquals(Act_Story.WATCHED, watched("story-new-training"));

        // Moving the looper clock 100 ms past STORY_MS reaches the second story without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Act_Story.STORY_MS + 100));
        assertEquals("نکته روز", text(screen.tv_title));
        // The second story shows the play icon.
        assertEquals(View.VISIBLE, screen.iv_play.getVisibility());
        assertEquals(Act_Story.WATCHED, watched("story-tip"));

        click(screen.tv_vote);
        Intent vote = started(screen, Dialog_Vote.class);
        assertEquals("story-tip", vote.getStringExtra("story_uuid"));
        Dialog_Vote dialog = open(Dialog_Vote.class, vote);
        dialog.rateBar.setRating(4);
        click(dialog.tvSubmit);
        TestSupport.waitUntil(dialog::isFinishing);
        // The server keeps rates per story and per user uuid, and holds 4 for this one.
        assertEquals(Float.valueOf(4f), state.area(ShopRoutes.Shop.class).rates.get("story-tip").get(user.uuid));
        // A second dialog for the same story shows the saved rating of 4.
        assertEquals(4f, open(Dialog_Vote.class, vote).rateBar.getRating(), 0f);
        assertEquals(Act_Story.WATCHED, watched("story-tip"));

        // Another STORY_MS runs past the last story, so the screen finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Act_Story.STORY_MS + 100));
        assertTrue(screen.isFinishing());
        // Once the stories are seen, home's model for the first story no longer holds 2.
        assertFalse(stories.getData().get(0).getIs_watch() == 2);
    }
}
