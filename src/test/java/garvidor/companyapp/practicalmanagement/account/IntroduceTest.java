/*
 * Drives the introduce list and its phone dialog against the stub server, with a fresh logged-in
 * user for each test. openList waits until the first load is handled, and openDialog clicks the
 * add button, starts the dialog from the intent the list fired, picks the first country code and
 * submits a phone. The tests then check the server's introduced record and the list after a pause
 * and resume reload it.
 */
package garvidor.companyapp.practicalmanagement.account;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import garvidor.companyapp.practicalmanagement.Base_Partion.Introduce.Activity.Act_Introduce_List;
import garvidor.companyapp.practicalmanagement.Base_Partion.Introduce.Dialog.Dialog_SendPhone;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.R;
import garvidor.companyapp.practicalmanagement.TestSupport;
import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Giving a friend access to a training: the list, and the phone dialog that adds one. */
@RunWith(RobolectricTestRunner.class)
public class IntroduceTest extends AccountTestBase {
    State.User user;

    @Before
    public void login() {
        user = TestSupport.login(context);
    }

    ActivityController<Act_Introduce_List> openList(String productUuid) {
        Intent intent = new Intent(context, Act_Introduce_List.class).putExtra("product_uuid", productUuid);
        ActivityController<Act_Introduce_List> c = controller(Act_Introduce_List.class, intent);
        // rlLoading turning GONE marks the first answer as handled, so hasAccess and listinfo are
        // read only after it.
        TestSupport.waitUntil(() -> c.get().rlLoading.getVisibility() == View.GONE);
        return c;
    }

    Dialog_SendPhone openDialog(Act_Introduce_List list, String phone) {
        click(list.fab_add);
        Intent intent = started(list, Dialog_SendPhone.class);
        Dialog_SendPhone dialog = controller(Dialog_SendPhone.class, intent).get();
        dialog.spinner.setSelection(0); // +98 IR
        dialog.edtPhone.setText(phone);
        click(dialog.tv_submit);
        return dialog;
    }

    @Test
    public void addsAFriendAndTheListReloads() {
        // The friend is stored with a leading "0", and the dialog is given that stored mobile as
        // it is.
        State.User friend = state.addUser("0" + phone(), "نگار", "احمدی");
        ActivityController<Act_Introduce_List> c = openList("training-sales");
        Act_Introduce_List list = c.get();
        // For this new user, "training-sales" allows giving access and starts with an empty list.
        assertTrue(list.hasAccess);
        assertEquals(0, list.listinfo.size());

        Dialog_SendPhone dialog = openDialog(list, friend.mobile);
        // llInformation turns visible once the lookup has found the friend, with name and family
        // joined by a space.
        TestSupport.waitUntil(() -> dialog.llInformation.getVisibility() == View.VISIBLE);
        assertEquals("نگار احمدی", dialog.tvName.getText().toString());
        click(dialog.findViewById(R.id.tvAdd));
        // The dialog finishes itself after the add succeeds and sets the static Global.add_user
        // flag.
        TestSupport.waitUntil(dialog::isFinishing);
        assertTrue(Global.add_user);
        assertTrue(accounts.introduced(friend.uuid, "training-sales"));

        // A pause and resume of the list loads it again, and this time it holds the friend.
        c.pause().resume();
        TestSupport.waitUntil(() -> list.listinfo.size() == 1);
        assertEquals("نگار احمدی", list.listinfo.get(0).getName());
    }

    @Test
    public void aPhoneEditedWhileTheLookupRunsIsNotTheOneGivenAccess() {
        State.User friend = state.addUser("0" + phone(), "نگار", "احمدی");
        State.User other = state.addUser("0" + phone(), "مینا", "کریمی");
        Act_Introduce_List list = openList("training-digital").get();
        click(list.fab_add);
        Dialog_SendPhone dialog = controller(Dialog_SendPhone.class, started(list, Dialog_SendPhone.class)).get();
        dialog.spinner.setSelection(0); // +98 IR
        dialog.edtPhone.setText(friend.mobile);
        // The click is made without the helper's trailing idle, so the lookup's answer is still
        // pending when the field is changed to the other user's number.
        shadowOf(Looper.getMainLooper()).idle();
        dialog.tv_submit.performClick();
        // edited before the lookup's answer is handled
        dialog.edtPhone.setText(other.mobile);
        TestSupport.waitUntil(() -> dialog.llInformation.getVisibility() == View.VISIBLE);
        // Both the name shown and the access given belong to the number that was submitted, not to
        // the number now in the field.
        assertEquals("نگار احمدی", dialog.tvName.getText().toString());
        click(dialog.findViewById(R.id.tvAdd));
        TestSupport.waitUntil(dialog::isFinishing);
        assertTrue(accounts.introduced(friend.uuid, "training-digital"));
        assertFalse(accounts.introduced(other.uuid, "training-digital"));
    }

    @Test
    public void unknownPhoneAndFullListAreRefused() {
        Act_Introduce_List list = openList("training-sales").get();
        // "9990000000" matches no user, so only a toast comes back and the information panel stays
        // hidden.
        Dialog_SendPhone dialog = openDialog(list, "9990000000");
        TestSupport.waitUntil(() -> "کاربری با این شماره یافت نشد".equals(toast()));
        assertEquals(View.GONE, dialog.llInformation.getVisibility());

        // no one may be given access to this training
        Act_Introduce_List full = openList("training-recruitment").get();
        // "training-recruitment" gives no access, so the add button shows its toast at once,
        // without a waitUntil, and opens no dialog.
        assertFalse(full.hasAccess);
        click(full.fab_add);
        assertEquals("تعداد کاربران دسترسی داده بیش از حد مجاز است.", toast());
    }
}
