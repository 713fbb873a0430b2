/*
 * Robolectric tests of offline browsing from downloaded files. Before each test, four Obj_File
 * rows are written to the local database: three for user-1 over two courses of one training, and
 * one for user-2. User-1 is saved as the current user, and an AES/CTR-encrypted video and a small
 * voice file are written where the app looks for downloads. The first test cuts the network, lets
 * Splash hand over to Act_Offline_Train, and follows training, course and file screens through
 * next(). The second opens the file screen directly to check that a video is decrypted for the
 * player and a voice starts Act_PlayFile. row() is also used by the other offline tests.
 */
package garvidor.companyapp.practicalmanagement.offline;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import garvidor.companyapp.practicalmanagement.BaseModel.Obj_File;
import garvidor.companyapp.practicalmanagement.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.practicalmanagement.Base_Partion.Offline.Act_Offline_Course;
import garvidor.companyapp.practicalmanagement.Base_Partion.Offline.Act_Offline_File;
import garvidor.companyapp.practicalmanagement.Base_Partion.Offline.Act_Offline_Train;
import garvidor.companyapp.practicalmanagement.Base_Partion.PlayFile.Act_PlayFile;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Splash;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Data.DbAdapter;
import garvidor.companyapp.practicalmanagement.R;
import garvidor.companyapp.practicalmanagement.TestSupport;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Offline content: with no network Splash opens the downloaded trainings, their courses and files, which play. */
@RunWith(RobolectricTestRunner.class)
public class OfflineTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Plaintext of the stored video; the second test expects the app's decrypted copy to match it
     * byte for byte.
     */
    private final byte[] video = "video bytes of the first lesson".getBytes(StandardCharsets.UTF_8);

    @Before
    public void downloads() throws Exception {
        ClsSharedPreference pref = new ClsSharedPreference(context);
        // The app filters downloads by this uuid, so f-other, stored for user-2, must never
        // appear.
        pref.set_uuid("user-1");
        pref.set_api_token("token-1");
        // createDatabase makes sure the tables exist before rows are inserted.
        DbAdapter db = new DbAdapter(context).createDatabase();
        db.open();
        // Type 1 is the kind the file screen lists under its video page and plays in
        // Act_VideoPlayer; f-video sorts first, so it is row 0 of its course.
        db.INSERT_Files(file("f-video", "درس اول", 1, 1, "course-a", "فصل یک", "user-1"));
        db.INSERT_Files(file("f-voice", "درس دوم", 2, 2, "course-a", "فصل یک", "user-1"));
        // The pdf belongs to course-b, so course-a's pdf page is empty in the first test.
        db.INSERT_Files(file("f-pdf", "جزوه", 3, 3, "course-b", "فصل دو", "user-1"));
        db.INSERT_Files(file("f-other", "دیگری", 1, 1, "course-c", "فصل کاربر دیگر", "user-2"));
        db.close();
        // The file is encrypted with Global.key_file in CTR mode; the app must decrypt with the
        // same key and IV or the byte comparison in the second test fails.
        Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Global.key_file.getBytes(), "AES"),
                new IvParameterSpec("0000000000000000".getBytes()));
        // The stored name comes from the row's token through Global.namefileEncrtput, which is how
        // the app finds the file from link/f-video.
        File stored = new File(Global.GET_DIRECTORY_FILE_VIDEO, Global.namefileEncrtput("link/f-video"));
        // A fresh sandbox has no download directories, so they are created before writing.
        stored.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(stored)) {
            out.write(cipher.doFinal(video));
        }
        new File(Global.GET_DIRECTORY_FILE_VOICE).mkdirs();
        // The tests only check the intent started for the voice file, never these bytes.
        Files.write(new File(Global.GET_DIRECTORY_FILE_VOICE, Global.namefileEncrtput("link/f-voice")).toPath(), new byte[]{1, 2});
    }

    private static Obj_File file(String id, String name, int type, int sort, String course, String courseName, String user) {
        Obj_File f = new Obj_File();
        f.setId(id);
        f.setName(name);
        f.setToken("link/" + id);
        f.setType(type);
        f.setSort(sort);
        f.setId_course(course);
        f.setName_course(courseName);
        // The training follows the user, so all three user-1 files share train-1 and user-2's file
        // sits in a separate training.
        f.setId_train(user.equals("user-1") ? "train-1" : "train-2");
        f.setName_train(user.equals("user-1") ? "دوره استخدام" : "دوره دیگر");
        f.setUser_id(user);
        f.setSize("1024");
        // Every row is given the same status; no test varies it.
        f.setStatus(2);
        return f;
    }

    /**
     * Measuring and laying out at 1080 by 1920 makes the RecyclerView create and bind its view
     * holders; before layout, findViewHolderForAdapterPosition finds none.
     */
    static RecyclerView.ViewHolder row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position);
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Takes the intent the activity just started, checks its target, and builds that activity
        // from the same intent so its extras carry over.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void withNoNetworkSplashOpensTheDownloadedTrainingsCoursesAndFiles() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the app sees that there is no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        // Splash sends the user on from onCreate when there is no network; it is never shown
        Splash splash = Robolectric.buildActivity(Splash.class).create().get();
        // Splash finishes itself in onCreate and starts the offline trainings screen.
        assertTrue(splash.isFinishing());
        // its background strip scrolls for hours, which Robolectric would step through frame by frame
        splash.clmain.clearAnimation();

        Act_Offline_Train trains = next(splash, Act_Offline_Train.class);
        // Only train-1 is listed; user-2's training is excluded.
        assertEquals(1, trains.rvList.getAdapter().getItemCount());
        RecyclerView.ViewHolder train = row(trains.rvList, 0);
        assertEquals("دوره استخدام", ((TextView) train.itemView.findViewById(R.id.tv_title)).getText().toString());
        train.itemView.findViewById(R.id.rl_Item).performClick();

        Act_Offline_Course courses = next(trains, Act_Offline_Course.class);
        // course-a and course-b are both in train-1.
        assertEquals(2, courses.rvList.getAdapter().getItemCount());
        RecyclerView.ViewHolder course = row(courses.rvList, 0);
        // course-a has two downloads, f-video and f-voice, shown as the count in its row.
        assertEquals("تعداد فایل دانلود شده : 2 فایل", ((TextView) course.itemView.findViewById(R.id.tv_count)).getText().toString());
        course.itemView.findViewById(R.id.rl_Item).performClick();

        Act_Offline_File files = next(courses, Act_Offline_File.class);
        assertEquals("فصل یک", files.tv_title.getText().toString());
        // The file screen opens on page 3, the page listing all the course's files; page 2 lists
        // videos and page 0 pdfs.
        assertEquals(3, files.viewpager.getCurrentItem());
        assertEquals(2, files.allFragment.rvList.getAdapter().getItemCount());
        files.viewpager.setCurrentItem(2);
        assertEquals(1, files.videoFragment.rvList.getAdapter().getItemCount());
        files.viewpager.setCurrentItem(0);
        assertEquals(View.VISIBLE, files.pdfFragment.tvNoitem.getVisibility());
    }

    @Test
    public void aDownloadedVideoPlaysDecryptedAndAVoiceOpensThePlayer() throws Exception {
        // These are the extras the course screen passes for course-a.
        Intent intent = new Intent(context, Act_Offline_File.class).putExtra("uuid_course", "course-a").putExtra("course_name", "فصل یک");
        Act_Offline_File files = Robolectric.buildActivity(Act_Offline_File.class, intent).setup().get();
        RecyclerView list = files.allFragment.rvList;

        // Row 0 is f-video. Its click decrypts the file before the player starts, so the test
        // waits for the started activity.
        row(list, 0).itemView.performClick();
        TestSupport.waitUntil(() -> shadowOf(files).peekNextStartedActivity() != null);
        Intent player = shadowOf(files).getNextStartedActivity();
        assertEquals(Act_VideoPlayer.class.getName(), player.getComponent().getClassName());
        // Type 1 is passed on to the player.
        assertEquals(1, player.getIntExtra("type", 0));
        // file_name is a URI of the decrypted copy, whose bytes must equal the original plaintext.
        assertArrayEquals(video, Files.readAllBytes(new File(Uri.parse(player.getStringExtra("file_name")).getPath()).toPath()));

        // Row 1 is f-voice. It starts Act_PlayFile at once with the file id and course uuid and
        // does no decryption.
        row(list, 1).itemView.performClick();
        Intent voice = shadowOf(files).getNextStartedActivity();
        assertEquals(Act_PlayFile.class.getName(), voice.getComponent().getClassName());
        assertEquals("f-voice", voice.getStringExtra("idfile"));
        assertEquals("course-a", voice.getStringExtra("course_uuid"));
    }
}
