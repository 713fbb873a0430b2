/*
 * Exercises the course page Act_Course_Single and the screens it leads to, against the server
 * state and user that TrainingTestBase provides. The helpers course, tab, rowView and download
 * build the usual path. They open a course by product_uuid and wait for its price, switch to a
 * file tab and wait for its list, then act on the list's first row. Downloaded bytes are compared
 * with TrainingRoutes' plain and encrypted forms, and the database is read to see what was
 * recorded. Player tests build Act_PlayFile themselves and feed the service intents it started
 * into PlayerService by hand, since Robolectric does not run started services.
 */
package garvidor.companyapp.practicalmanagement.training;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import stubserver.FavouriteRoutes;
import stubserver.Json;
import stubserver.TrainingRoutes;

import garvidor.companyapp.practicalmanagement.BaseModel.Obj_Data;
import garvidor.companyapp.practicalmanagement.Base_Partion.Course.Course.Act_Course_Single;
import garvidor.companyapp.practicalmanagement.Base_Partion.Course.Fragment.Description.Frg_Description;
import garvidor.companyapp.practicalmanagement.Base_Partion.Course.Fragment.Type_File.Frg_Type_File;
import garvidor.companyapp.practicalmanagement.Base_Partion.Download.Dialog.Dialog_Clickdl;
import garvidor.companyapp.practicalmanagement.Base_Partion.Download.FileDownloader;
import garvidor.companyapp.practicalmanagement.Base_Partion.PlayFile.Act_PlayFile;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Activity.Discuss.Act_Discuss;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Splash;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Dialog.Payment.Dialog_Codeoffe_wallet;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Data.DbAdapter;
import garvidor.companyapp.practicalmanagement.R;
import garvidor.companyapp.practicalmanagement.Service.PlayerService;
import garvidor.companyapp.practicalmanagement.TestSupport;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The course page: description, file tabs and their rows, download into protected storage, playing, bookmarks. */
@RunWith(RobolectricTestRunner.class)
public class CourseTest extends TrainingTestBase {

    /** Downloads are kept across screens; none is left from another test. */
    @Before
    public void noDownloads() {
        // Without this, a download left over from an earlier test would still be found by
        // FileDownloader.get for the same file uuid.
        FileDownloader.downloads.clear();
    }

    /**
     * Opens the course page for a product uuid and returns once the description fragment has a
     * non-null price, which marks the course answer as shown.
     */
    Act_Course_Single course(String uuid) {
        Act_Course_Single screen = open(Act_Course_Single.class, "product_uuid", uuid);
        TestSupport.waitUntil(() -> description(screen).price != null);
        return screen;
    }

    /**
     * Scans the attached fragments and returns the first Frg_Description, or null if none is
     * attached.
     */
    static Frg_Description description(Act_Course_Single screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments())
            if (f instanceof Frg_Description) return (Frg_Description) f;
        return null;
    }

    /** Shows the file tab of that type (1 video, 2 voice, 3 pdf) and waits for its list. */
    static Frg_Type_File tab(Act_Course_Single screen, int type) {
        // Only types 1 and 2 are told apart; any other value clicks the pdf tab.
        click(screen.findViewById(type == 1 ? R.id.tv_video : type == 2 ? R.id.tv_voice : R.id.tv_Pdf));
        // The loop does not stop at a match, so the last Frg_Type_File whose type_file equals the
        // requested type is kept.
        Frg_Type_File tab = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments())
            if (f instanceof Frg_Type_File && ((Frg_Type_File) f).type_file == type) tab = (Frg_Type_File) f;
        // Copied into an effectively final local so the lambda below can use it.
        Frg_Type_File found = tab;
        // Waits for the adapter and a non-empty listinfo, so callers can read row 0 straight away.
        TestSupport.waitUntil(() -> found.adapter != null && !found.listinfo.isEmpty());
        return found;
    }

    /**
     * row() lays out the list; this returns the child view with the given id inside the item at
     * that position.
     */
    static View rowView(Frg_Type_File tab, int position, int id) {
        return row(tab.rvList, position).itemView.findViewById(id);
    }

    /**
     * Looks the file up by uuid in the server's course catalogue and returns its unencrypted
     * bytes; an unknown uuid fails with the uuid as the message.
     */
    byte[] plain(String course, String file) {
        for (JsonObject f : Json.objects(state.find("courses", course), "files"))
            if (Json.str(f, "uuid").equals(file)) return TrainingRoutes.plainBytes(f);
        throw new AssertionError(file);
    }

    /** Shows the row's file in the page and downloads it with the page's button. */
    static Obj_Data download(Act_Course_Single screen, Frg_Type_File tab, int button) {
        // Clicking the row first selects its file on the page, so the page-level button that
        // follows downloads that file.
        click(rowView(tab, 0, R.id.rl_item));
        click(screen.findViewById(button));
        Obj_Data file = tab.listinfo.get(0);
        // Status 2 is the finished state that the row's view type and the later file checks rely
        // on.
        TestSupport.waitUntil(() -> file.getStatus() == 2);
        return file;
    }

    @Test
    public void coursePageShowsTheCourseFavouritesItAndOpensItsDiscussionAndPayment() {
        // A free course: its title and price label come from the server catalogue.
        Act_Course_Single screen = course("course-recruitment-1");
        Frg_Description page = description(screen);
        assertEquals("نوشتن آگهی استخدام", page.tv_title.getText().toString());
        assertEquals("رایگان", page.tv_price.getText().toString());
        click(page.iv_fav);
        // The favourite is checked on the server, in the bookmark area under the COURSE kind for
        // this user.
        TestSupport.waitUntil(() -> state.area(FavouriteRoutes.Bookmarks.class).has(user.uuid, FavouriteRoutes.COURSE, "course-recruitment-1"));
        click(page.rl_Discuss);
        assertEquals("course-recruitment-1", started(screen, Act_Discuss.class).getStringExtra("product_uuid"));

        Frg_Description paid = description(course("course-sales-1"));
        // Payment opens a bottom sheet; tv_pay_bag in it starts the wallet screen with type_param
        // "course".
        click(paid.tv_payment);
        click(paid.mBottomSheetDialog.findViewById(R.id.tv_pay_bag));
        Intent intent = started(paid.getActivity(), Dialog_Codeoffe_wallet.class);
        assertEquals("course", intent.getStringExtra("type_param"));
        // The balance is raised before the wallet screen is built, so tvNext can pay from it and
        // finish.
        user.wallet = 250000;
        Dialog_Codeoffe_wallet wallet = Robolectric.buildActivity(Dialog_Codeoffe_wallet.class, intent).setup().get();
        click(wallet.tvNext);
        TestSupport.waitUntil(wallet::isFinishing);
        // After paying, the purchase is on the server, the old course page is finishing, and the
        // wallet reopens the course, which now shows the paid label.
        assertTrue(purchases().has(user.uuid, "course-sales-1"));
        assertTrue(paid.getActivity().isFinishing());
        assertEquals("course-sales-1", started(wallet, Act_Course_Single.class).getStringExtra("product_uuid"));
        assertEquals("پرداخت شده", description(course("course-sales-1")).tv_price.getText().toString());
    }

    @Test
    public void fileRowsFollowPriceLoginAndDownloadRules() {
        Act_Course_Single sales = course("course-sales-1");
        Frg_Type_File video = tab(sales, 1);
        // In course-sales-1 the first video row is already playable while the first voice row must
        // be bought, and its buy button opens the adapter's bottom sheet.
        assertEquals(video.adapter.VIEWTYPE_PAYED_OR_FREE, video.adapter.getItemViewType(0));
        Frg_Type_File voice = tab(sales, 2);
        assertEquals(voice.adapter.VIEWTYPE_BUY, voice.adapter.getItemViewType(0));
        click(rowView(voice, 0, R.id.tvBuy));
        assertNotNull(voice.adapter.mBottomSheetDialog);

        Act_Course_Single later = course("course-sales-3");
        Frg_Type_File pdf = tab(later, 3);
        // In course-sales-3 the pdf row is locked, so tapping it only shows a toast.
        assertEquals(pdf.adapter.VIEWTYPE_LOCK, pdf.adapter.getItemViewType(0));
        click(rowView(pdf, 0, R.id.rl_item));
        assertEquals("ابتدا کلاس های قبلی را خریداری کنید", ShadowToast.getTextOfLatestToast());

        // The purchase is added on the server; reopening the course then shows the voice row as
        // playable, so row types follow the purchases known when the page loads.
        purchases().add(user.uuid, "training-sales");
        Frg_Type_File bought = tab(course("course-sales-1"), 2);
        assertEquals(bought.adapter.VIEWTYPE_PAYED_OR_FREE, bought.adapter.getItemViewType(0));
    }

    @Test
    public void aDownloadIsStoredEncryptedPlaysBackDecryptedIsFavouritedAndDeleted() throws Exception {
        Act_Course_Single screen = course("course-recruitment-1");
        Frg_Type_File video = tab(screen, 1);
        Obj_Data file = download(screen, video, R.id.tv_download);
        byte[] plain = plain("course-recruitment-1", "recruitment-1-file-1");
        // stored_file places the download in the protected video directory, and its bytes equal
        // TrainingRoutes.encryptFile of the plain bytes, so it is kept encrypted on disk.
        File stored = video.stored_file(file);
        assertEquals(Global.GET_DIRECTORY_FILE_VIDEO, stored.getParent());
        assertArrayEquals(TrainingRoutes.encryptFile(plain), Files.readAllBytes(stored.toPath()));
        DbAdapter db = new DbAdapter(context).open();
        // A row keyed by the file's token records the download; an id above 0 means it is present,
        // and after deletion the lookup gives 0.
        assertTrue(db.getIdFileMediaByLink(video.token(file)) > 0);
        db.close();
        assertEquals(video.adapter.VIEWTYPE_DOWNLOADED, video.adapter.getItemViewType(0));

        click(rowView(video, 0, R.id.rl_item));
        // Playing decrypts into File.vb in the temp video directory; the wait needs the media
        // frame visible and the temp file at full plain length before the bytes are compared.
        File temp = new File(Global.GET_DIRECTORY_FILE_VIDEO_TEMP, "File.vb");
        TestSupport.waitUntil(() -> screen.findViewById(R.id.main_media_frame).getVisibility() == View.VISIBLE && temp.length() == plain.length);
        assertArrayEquals(plain, Files.readAllBytes(temp.toPath()));
        click(screen.findViewById(R.id.tv_voice)); // leaving the video keeps how far it was watched
        // Progress is reported to the server, and locally the view_file table gets the file's uuid
        // as id_file.
        TestSupport.waitUntil(() -> purchases().watched(user.uuid, "recruitment-1-file-1"));
        // The table is read straight through SQLite under DbAdapter.DATABASE_NAME.
        try (android.database.Cursor watched = context.openOrCreateDatabase(DbAdapter.DATABASE_NAME, 0, null)
                .rawQuery("SELECT id_file FROM view_file", null)) {
            assertTrue(watched.moveToFirst());
            assertEquals("recruitment-1-file-1", watched.getString(0));
        }

        // A file row's heart bookmarks under the FILE kind, separate from the course bookmark.
        click(rowView(video, 0, R.id.iv_fav));
        TestSupport.waitUntil(() -> state.area(FavouriteRoutes.Bookmarks.class).has(user.uuid, FavouriteRoutes.FILE, "recruitment-1-file-1"));

        // Deleting asks for confirmation in a dialog; its OK removes the stored file and the
        // database row, and the row goes back to the playable, not downloaded type.
        click(rowView(video, 0, R.id.iv_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok));
        assertFalse(stored.exists());
        db = new DbAdapter(context).open();
        assertEquals(0, db.getIdFileMediaByLink(video.token(file)));
        db.close();
        assertEquals(video.adapter.VIEWTYPE_PAYED_OR_FREE, video.adapter.getItemViewType(0));
    }

    /**
     * Hands the screen a RESULT_OK for the request, as if that dialog had finished, with type_do,
     * id_file and status_file extras; Robolectric delivers it through onActivityResult.
     */
    void answer(Activity screen, Intent request, int typeDo, String id, int status) {
        Intent result = new Intent().putExtra("type_do", typeDo).putExtra("id_file", id).putExtra("status_file", status);
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, result);
    }

    @Test
    public void aRunningDownloadIsCancelledPausedAndResumedFromItsDialog() throws Exception {
        Act_Course_Single screen = course("course-recruitment-1");
        Frg_Type_File voice = tab(screen, 2);
        click(rowView(voice, 0, R.id.rl_item));
        Obj_Data file = voice.listinfo.get(0);
        View button = screen.findViewById(R.id.tv_download_voice);
        Intent dialog;
        synchronized (state) { // the stand-in answers nothing meanwhile
            click(button);
            // The first click starts a download, which FileDownloader.get can then find by file
            // uuid.
            assertNotNull(FileDownloader.get(file.getUuid()));
            // A second click while the download runs opens Dialog_Clickdl, reporting
            // STATUS_DOWNLOADING.
            click(button);
            dialog = started(screen, Dialog_Clickdl.class);
            assertEquals(FileDownloader.STATUS_DOWNLOADING, dialog.getIntExtra("statu_dl", -1));
            // type_do 3 cancels, and the download is gone from FileDownloader at once.
            answer(screen, dialog, 3, file.getUuid(), 0);
            assertNull(FileDownloader.get(file.getUuid()));
        }
        File stored = voice.stored_file(file);
        // After the lock is released, the sleep and idle let the download thread and main looper
        // run; neither the file nor its .part file may remain.
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(stored.exists());
        assertFalse(new File(stored.getPath() + ".part").exists());

        FileDownloader download;
        synchronized (state) {
            click(button);
            download = FileDownloader.get(file.getUuid());
            click(button);
            dialog = started(screen, Dialog_Clickdl.class);
            // type_do 2 with STATUS_PAUSED pauses the same download object instead of removing it.
            answer(screen, dialog, 2, file.getUuid(), FileDownloader.STATUS_PAUSED);
            assertEquals(FileDownloader.STATUS_PAUSED, download.status);
        }
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Even with the server answering again, a paused download writes no finished file.
        assertFalse(stored.exists());
        click(button);
        dialog = started(screen, Dialog_Clickdl.class);
        assertEquals(FileDownloader.STATUS_PAUSED, dialog.getIntExtra("statu_dl", -1));
        // type_do 2 with STATUS_DOWNLOADING resumes it; it finishes and stores the encrypted bytes
        // of the voice tab's first file.
        answer(screen, dialog, 2, file.getUuid(), FileDownloader.STATUS_DOWNLOADING);
        TestSupport.waitUntil(() -> file.getStatus() == 2);
        assertArrayEquals(TrainingRoutes.encryptFile(plain("course-recruitment-1", "recruitment-1-file-2")), Files.readAllBytes(stored.toPath()));
    }

    @Test
    public void aDownloadedVoicePlaysThroughThePlayerService() throws Exception {
        Act_Course_Single screen = course("course-recruitment-1");
        Frg_Type_File voice = tab(screen, 2);
        Obj_Data file = download(screen, voice, R.id.tv_download_voice);
        click(rowView(voice, 0, R.id.rl_item));
        // Tapping a downloaded voice row opens Act_PlayFile with the file uuid as idfile.
        Intent play = started(screen, Act_PlayFile.class);
        assertEquals(file.getUuid(), play.getStringExtra("idfile"));

        Act_PlayFile player = Robolectric.buildActivity(Act_PlayFile.class, play).setup().get();
        // The player's first service intent carries ACTION plus "startservicep", and the service
        // is built and started with that intent.
        Intent start = shadowOf(player).getNextStartedService();
        assertEquals(Act_PlayFile.ACTION + "startservicep", start.getAction());
        // Gives every source a 60000 ms duration, so the shadow MediaPlayer can prepare and play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        PlayerService service = Robolectric.buildService(PlayerService.class, start).create().startCommand(0, 1).get();
        TestSupport.waitUntil(() -> file.getTitle().equals(player.tv_title.getText().toString()));
        assertTrue(service.mPlayer.isPlaying());
        // The service plays a decrypted copy named voice_play in its cache directory.
        assertArrayEquals(plain("course-recruitment-1", "recruitment-1-file-2"),
                Files.readAllBytes(new File(service.getCacheDir(), "voice_play").toPath()));

        click(player.iv_play);
        // The intent sent by the play button is passed in by hand; while the player is playing, it
        // pauses.
        service.onStartCommand(shadowOf(player).getNextStartedService(), 0, 2);
        TestSupport.waitUntil(() -> !player.playing);
        assertFalse(service.mPlayer.isPlaying());
        // a call that rings after the user's pause keeps it paused
        shadowOf((TelephonyManager) service.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertFalse(service.mPlayer.isPlaying());
        // The repeat button stores repeat-one in the preferences.
        click(player.iv_repeat);
        assertTrue(pref.get_repeat_one());
    }

    /** The first voice of course-recruitment-1, downloaded and opened in the player screen (a minute long). */
    Act_PlayFile firstVoiceInThePlayer() {
        Act_Course_Single screen = course("course-recruitment-1");
        Frg_Type_File voice = tab(screen, 2);
        download(screen, voice, R.id.tv_download_voice);
        click(rowView(voice, 0, R.id.rl_item));
        Act_PlayFile player = Robolectric.buildActivity(Act_PlayFile.class, started(screen, Act_PlayFile.class)).setup().get();
        // Set before any PlayerService is built, so the service's player gets the one-minute
        // duration.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        return player;
    }

    @Test
    public void aVoiceDucksAndResumesWithTheAudioFocusAndLetsGoAtTheEnd() throws Exception {
        Act_PlayFile player = firstVoiceInThePlayer();
        ServiceController<PlayerService> controller = Robolectric.buildService(PlayerService.class, shadowOf(player).getNextStartedService()).create().startCommand(0, 1);
        PlayerService service = controller.get();
        AudioManager audio = (AudioManager) service.getSystemService(Context.AUDIO_SERVICE);
        AudioManager.OnAudioFocusChangeListener focus = shadowOf(audio).getLastAudioFocusRequest().listener;
        // Volume 8 makes ducking measurable: CAN_DUCK halves it to 4, and GAIN restores 8 and a
        // player volume of 1.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 8, 0);

        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertEquals(8, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(1f, shadowOf(service.mPlayer).getLeftVolume(), 0);

        // after a focus loss paused it, the user's play moves the seek bar on again
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertFalse(service.mPlayer.isPlaying());
        click(player.iv_play);
        // As above, the play intent reaches the service only by this manual call.
        service.onStartCommand(shadowOf(player).getNextStartedService(), 0, 2);
        shadowOf(Looper.getMainLooper()).idle();
        int resumedAt = player.seekBar.getProgress();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Two seconds of main-looper time must move the seek bar by at least 1000, so its progress
        // runs in milliseconds and is updated on the main looper.
        assertTrue(player.seekBar.getProgress() >= resumedAt + 1000);

        MediaPlayer playing = service.mPlayer;
        // Destroying the service releases the player (END) and abandons focus with the service
        // itself as the listener.
        controller.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(playing).getState());
        assertEquals(service, shadowOf(audio).getLastAbandonedAudioFocusListener());
    }

    @Test
    public void aVoiceOfAnotherCourseStopsTheOneStillPlaying() throws Exception {
        Act_PlayFile player = firstVoiceInThePlayer();
        PlayerService service = Robolectric.buildService(PlayerService.class, shadowOf(player).getNextStartedService()).create().startCommand(0, 1).get();
        // The first player is kept so its state can be checked after the service switches.
        android.media.MediaPlayer first = service.mPlayer;
        assertTrue(first.isPlaying());

        Act_Course_Single other = course("course-recruitment-2");
        Frg_Type_File otherVoice = tab(other, 2);
        Obj_Data file = download(other, otherVoice, R.id.tv_download_voice);
        click(rowView(otherVoice, 0, R.id.rl_item));
        Act_PlayFile next = Robolectric.buildActivity(Act_PlayFile.class, started(other, Act_PlayFile.class)).setup().get();
        // The second course's play intent goes to the same service instance, which must switch to
        // the new file.
        service.onStartCommand(shadowOf(next).getNextStartedService(), 0, 2);
        TestSupport.waitUntil(() -> file.getTitle().equals(next.tv_title.getText().toString()));
        assertTrue(service.mPlayer.isPlaying());
        // The first player has left STARTED while the service's current player plays the new
        // voice.
        assertNotEquals(ShadowMediaPlayer.State.STARTED, shadowOf(first).getState());
    }

    @Test
    public void anEndedSessionLogsOut() {
        // With the user blocked on the server, opening a course finishes the page, starts Splash
        // and clears the local login.
        state.blockUser(user.uuid, true);
        Act_Course_Single screen = open(Act_Course_Single.class, "product_uuid", "course-recruitment-1");
        TestSupport.waitUntil(screen::isFinishing);
        started(screen, Splash.class);
        assertFalse(pref.isLoggedIn());
    }
}
