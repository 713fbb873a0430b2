/*
 * Checks the contact screen and the push settings screen against the server catalogue. The contact
 * screen fills its about text, mail and phone list from the server and hands each link to an
 * outside app by intent, which assertOpened reads in the order of the taps. The push settings
 * screen shows groups, each with a nested list of switches; a turned switch changes the model at
 * once and reaches the server only on submit. The last test empties the catalogue's groups and
 * restores them in finally, since that catalogue is shared server state.
 */
package garvidor.companyapp.practicalmanagement.content;

import android.content.Intent;
import android.widget.Switch;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import garvidor.companyapp.practicalmanagement.Base_Partion.Contact.ContactUS.Act_contact;
import garvidor.companyapp.practicalmanagement.Base_Partion.Setting_Push.Activity.Act_Setting_Push;
import garvidor.companyapp.practicalmanagement.R;
import garvidor.companyapp.practicalmanagement.TestSupport;
import stubserver.ContentRoutes;
import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Contact us and the push settings. */
@RunWith(RobolectricTestRunner.class)
public class ContactPushSettingTest extends ContentTestBase {

    /**
     * Takes the next started intent, so calls must follow the taps one for one; a tap that started
     * nothing would hand the wrong intent to the next check.
     */
    static void assertOpened(Act_contact screen, String action, String data) {
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(action, intent.getAction());
        assertEquals(data, intent.getDataString());
    }

    @Test
    public void contactShowsTheAboutUsAndOpensEachLinkOutside() {
        Act_contact screen = open(Act_contact.class);
        TestSupport.waitUntil(() -> screen.rt_desc.getText().length() > 0);
        assertTrue(screen.rt_desc.getText().toString().contains("مدیریت کاربردی"));
        assertEquals("info@practicalmanagement.example", screen.tv_mail.getText().toString());
        assertEquals(2, count(screen.rv_phone));

        // Row 1 is the second phone number, and it is the one dialled.
        click(row(screen.rv_phone, 1));
        assertOpened(screen, Intent.ACTION_DIAL, "tel:021-88000001");
        click(screen.cl_email);
        assertOpened(screen, Intent.ACTION_SENDTO, "mailto:info@practicalmanagement.example");
        click(screen.iv_insta);
        assertOpened(screen, Intent.ACTION_VIEW, "https://instagram.com/practicalmanagement");
        click(screen.findViewById(R.id.iv_telegram_us));
        assertOpened(screen, Intent.ACTION_VIEW, "https://t.me/practicalmanagement");
    }

    @Test
    public void pushSettingsListTheGroupsAndSaveATurnedSwitch() {
        State.User user = TestSupport.login(context);
        Act_Setting_Push screen = open(Act_Setting_Push.class);
        TestSupport.waitUntil(() -> count(screen.rv_train) == 2);
        // rv_children is the nested list inside group 1; its row 1 holds the switch checked here.
        Switch discuss = row(((androidx.recyclerview.widget.RecyclerView) row(screen.rv_train, 1).findViewById(R.id.rv_children)), 1)
                .findViewById(R.id.s_switch);
        assertEquals(false, discuss.isChecked());
        click(discuss);
        // The tap sets status 1 on the model before any submit, so the screen's list holds the
        // change that submit sends.
        assertEquals(1, screen.listinfo_train.get(1).getData().get(1).getStatus());

        click(screen.tv_submit);
        TestSupport.waitUntil(() -> "تغییرات با موفقیت ثبت شد".equals(toast()));
        ContentRoutes.PushSettings saved = state.area(ContentRoutes.PushSettings.class);
        // After submit the server holds 1 both for the toggled item and for push-new-training.
        assertEquals(Integer.valueOf(1), saved.get(user.uuid, "push-discuss"));
        assertEquals(Integer.valueOf(1), saved.get(user.uuid, "push-new-training"));
        assertEquals(1, screen.listinfo_train.get(1).getData().get(1).getStatus());
        assertEquals(1, screen.listinfo_train.get(0).getData().get(0).getStatus());
    }

    @Test
    public void pushSettingsWithNoGroupsStillSave() {
        TestSupport.login(context);
        JsonObject catalogue = TestSupport.server().state().catalogue();
        JsonArray groups = catalogue.getAsJsonArray("push_settings");
        // The list is swapped for an empty one, and the original is kept in groups so finally can
        // put it back.
        catalogue.add("push_settings", new JsonArray());
        try {
            Act_Setting_Push screen = open(Act_Setting_Push.class);
            // With no groups the item count stays 0, so the wait is on the adapter being set
            // instead.
            TestSupport.waitUntil(() -> screen.rv_train.getAdapter() != null);
            click(screen.tv_submit);
            TestSupport.waitUntil(() -> "تغییرات با موفقیت ثبت شد".equals(toast()));
        } finally {
            // Restores the shared catalogue even when an assertion above fails.
            catalogue.add("push_settings", groups);
        }
    }
}
