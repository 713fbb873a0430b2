/*
 * Drives Act_Profile_with_fragment, whose ViewPager hosts Frg_Profile and Frg_MyPayments, with a
 * fresh logged-in user for each test. Views are looked up through the fragment manager on every
 * call, because a fragment counts only once its view exists, and most waits poll these lookups
 * until the server's answer is on screen. Each test checks both the screen and the server: the
 * user's fields, the stored photo bytes, paid payments, sessions and the blocked state.
 */
package garvidor.companyapp.practicalmanagement.account;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayInputStream;
import java.io.OutputStream;

import garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Dialog.BottomSheet_Import_Loader;
import garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Profile.Activity.Act_Profile_with_fragment;
import garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyPayments.Frg_MyPayments;
import garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile.Frg_Profile;
import garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.ProfileEdit.Dialog_EditProfile;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Splash;
import garvidor.companyapp.practicalmanagement.R;
import garvidor.companyapp.practicalmanagement.TestSupport;
import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The profile screen: its profile tab (show, photo, edit, log out) and its payments tab. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends AccountTestBase {
    State.User user;
    ActivityController<Act_Profile_with_fragment> controller;
    Act_Profile_with_fragment act;

    @Before
    public void login() {
        user = TestSupport.login(context);
    }

    void openProfile() {
        // The controller is kept so that a test can pause and resume the screen to make it reload.
        controller = controller(Act_Profile_with_fragment.class, new Intent(context, Act_Profile_with_fragment.class));
        act = controller.get();
    }

    <T extends Fragment> T fragment(Class<T> type) {
        // Returns the first fragment of the type that already has a view, or null before the pager
        // has built it, so callers poll.
        for (Fragment f : act.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
        }
        return null;
    }

    View profileView(int id) {
        Frg_Profile frg = fragment(Frg_Profile.class);
        // Null while Frg_Profile is missing; waitForName checks this before it reads the text.
        return frg == null ? null : frg.getView().findViewById(id);
    }

    void waitForName(String name) {
        TestSupport.waitUntil(() -> profileView(R.id.tv_name) != null && text(profileView(R.id.tv_name)).equals(name));
    }

    @Test
    public void showsUserAndEditsName() {
        openProfile();
        waitForName("علی");
        assertEquals(user.mobile, text(profileView(R.id.tv_phone)));
        // The reagent code shown is the one the server gave this user.
        assertEquals(accounts.reagentCodes.get(user.uuid), text(profileView(R.id.tv_reagent_code)));

        click(profileView(R.id.tv_edit));
        Intent edit = started(act, Dialog_EditProfile.class);
        // The edit intent carries the current family name so the dialog can start filled.
        assertEquals("رضایی", edit.getStringExtra("family"));
        Dialog_EditProfile dialog = controller(Dialog_EditProfile.class, edit).get();
        dialog.et_name.setText("رضا");
        click(dialog.tv_submit);
        TestSupport.waitUntil(dialog::isFinishing);
        assertEquals("رضا", user.name);

        // The pause and resume reload the profile, which now shows the edited name.
        controller.pause().resume();
        waitForName("رضا");
    }

    @Test
    public void uploadsPickedPhotoThenDeletesIt() throws Exception {
        openProfile();
        waitForName("علی");
        click(profileView(R.id.iv_insert_pic));
        // The click on iv_insert_pic adds the bottom sheet under the tag "import_loader".
        BottomSheet_Import_Loader sheet = (BottomSheet_Import_Loader) act.getSupportFragmentManager().findFragmentByTag("import_loader");
        click(sheet.getView().findViewById(R.id.ll_gallery));
        // The gallery is started for a result with ACTION_GET_CONTENT, and the test answers it
        // itself below.
        Intent pick = shadowOf(act).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        Uri uri = Uri.parse("content://gallery.example/images/1");
        // Twelve bytes are registered for the uri, so the screen's read of it gets them, and the
        // server has to store exactly that many.
        byte[] photo = new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3, 4};
        shadowOf(context.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(photo));
        shadowOf(act).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        // Waits until the server's user has an image and the delete button is visible, the two
        // signs that the upload finished.
        TestSupport.waitUntil(() -> !user.image.isEmpty() && profileView(R.id.iv_delete_pic).getVisibility() == View.VISIBLE);
        assertEquals(photo.length, accounts.photos.get(user.uuid).bytes.length);

        click(profileView(R.id.iv_delete_pic));
        // OK is pressed on the confirmation, then the test waits for the image to be cleared on
        // the server and the button to hide.
        confirm();
        TestSupport.waitUntil(() -> user.image.isEmpty() && profileView(R.id.iv_delete_pic).getVisibility() == View.GONE);

        // the camera writes its full picture to the file it is handed, and that picture is uploaded
        click(profileView(R.id.iv_insert_pic));
        // The camera is started with an EXTRA_OUTPUT uri, and the test writes 20000 bytes there;
        // the result intent comes back empty, so the screen has to read that file, and the server
        // then holds all 20000 bytes.
        click(((BottomSheet_Import_Loader) act.getSupportFragmentManager().findFragmentByTag("import_loader")).getView().findViewById(R.id.ll_camera));
        Intent capture = shadowOf(act).getNextStartedActivityForResult().intent;
        byte[] picture = new byte[20000];
        try (OutputStream out = context.getContentResolver().openOutputStream(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            out.write(picture);
        }
        shadowOf(act).receiveResult(capture, Activity.RESULT_OK, new Intent());
        TestSupport.waitUntil(() -> !user.image.isEmpty() && profileView(R.id.iv_delete_pic).getVisibility() == View.VISIBLE);
        assertEquals(picture.length, accounts.photos.get(user.uuid).bytes.length);
    }

    @Test
    public void paymentsTabPagesThroughPaidPayments() {
        // Twelve paid type-1 payments: the first page shows 10, and reaching the end of the list
        // loads the other 2.
        for (int i = 0; i < 12; i++) paid(user, 1, "training-sales", 250000);
        openProfile();
        waitForName("علی");
        ((ViewPager) act.findViewById(R.id.viewpager)).setCurrentItem(0);
        TestSupport.waitUntil(() -> fragment(Frg_MyPayments.class) != null && count(payments()) == 10);

        RecyclerView rv = payments();
        // The list is given a 1080×300 size by hand, so scrolling by 5000 pixels can reach its
        // end, and that is what asks for page 2.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 300);
        rv.scrollBy(0, 5000);
        TestSupport.waitUntil(() -> count(payments()) == 12);
    }

    RecyclerView payments() {
        return fragment(Frg_MyPayments.class).getView().findViewById(R.id.rv_mypayment);
    }

    static int count(RecyclerView rv) {
        // -1 while no adapter is set, so a wait condition stays false instead of throwing.
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    @Test
    public void logsOut() {
        // The token is read before logout so the server session it names can be checked
        // afterwards.
        String token = pref.get_api_token();
        openProfile();
        waitForName("علی");
        click(profileView(R.id.tv_logout));
        confirm();
        started(act, Splash.class);
        assertFalse(pref.isLoggedIn());
        // Logout removes the token on the server as well as in the preferences.
        assertNull(state.session(user.uuid, token));
    }

    @Test
    public void blockedUserIsLoggedOut() {
        // Blocked on the server before the screen opens, so its request leads to Splash and the
        // local session ends.
        state.blockUser(user.uuid, true);
        openProfile();
        started(act, Splash.class);
        assertFalse(pref.isLoggedIn());
    }
}
