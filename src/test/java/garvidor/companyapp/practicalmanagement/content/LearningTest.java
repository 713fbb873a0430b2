/*
 * Tests the learning video list and the video player. A list row passes a full URL under file_name
 * with type 1, and the player opened with that intent plays that URL. With type 2 the player
 * treats file_name as a name inside the channel download folder; a name with no file there leaves
 * exoPlayer null and shows tv_error.
 */
package garvidor.companyapp.practicalmanagement.content;

import android.content.Intent;
import android.view.View;

import com.google.android.exoplayer2.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;

import garvidor.companyapp.practicalmanagement.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.practicalmanagement.Base_Partion.Learning_Application.Activity.Act_Learning_App;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.R;
import garvidor.companyapp.practicalmanagement.TestSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The learning videos and the video player. */
@RunWith(RobolectricTestRunner.class)
public class LearningTest extends ContentTestBase {

    @Test
    public void learningVideosListAndOneStreamsInThePlayer() {
        Act_Learning_App screen = open(Act_Learning_App.class);
        TestSupport.waitUntil(() -> count(screen.rvList) == 3);
        View second = row(screen.rvList, 1);
        assertEquals("دانلود و پخش فایل ها", text(second.findViewById(R.id.tvtitle)));
        click(second.findViewById(R.id.rlItem));
        Intent intent = started(screen, Act_VideoPlayer.class);
        // Type 1 marks a streamed file, whose name is the server file URL plus the video's path.
        assertEquals(state.fileUrl() + "videos/education/download.mp4", intent.getStringExtra("file_name"));
        assertEquals(1, intent.getIntExtra("type", 0));

        Act_VideoPlayer player = open(Act_VideoPlayer.class, intent);
        // No wait is used, so the player must reach STATE_READY by the end of setup.
        assertEquals(Player.STATE_READY, player.exoPlayer.getPlaybackState());
        assertTrue(player.exoPlayer.getPlayWhenReady());
        assertEquals(intent.getStringExtra("file_name"), player.uri.toString());
    }

    @Test
    public void downloadedChannelFilePlaysAndAMissingOneSaysSo() throws IOException {
        // Writes a one-byte file named clip in the channel folder with SettingTest's helper.
        File video = SettingTest.file(Global.GET_DIRECTORY_FILE_CHANNEL, "clip");
        Act_VideoPlayer player = open(Act_VideoPlayer.class, "file_name", "clip", "type", 2);
        // With type 2 the uri is the absolute path of that file, not the bare name.
        assertEquals(video.getAbsolutePath(), player.uri.getPath());
        assertEquals(Player.STATE_READY, player.exoPlayer.getPlaybackState());

        Act_VideoPlayer missing = open(Act_VideoPlayer.class, "file_name", "gone", "type", 2);
        // The error view shows after setup, so this waits instead of asserting at once.
        TestSupport.waitUntil(() -> missing.tv_error.getVisibility() == View.VISIBLE);
        assertNull(missing.exoPlayer);
    }
}
