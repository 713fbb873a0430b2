/*
 * Feeds push messages straight into MyFirebaseMessagingService and reads back the intent inside
 * the notification it posts, to see which screen a tap would open. The screen depends on
 * action_type, on whether the user is logged in and, for trainings, on the stored percent mode;
 * the message's id_push is also the notification id. Act_Getpush, the screen a tapped notification
 * opens, either passes the link on to Splash under value_link and type_link or opens a site link
 * with ACTION_VIEW, then finishes. Splash.CONFIGS is cleared before the routing tests.
 */
package garvidor.companyapp.practicalmanagement.content;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import garvidor.companyapp.practicalmanagement.Base_Partion.Category_SIngle.Act_Category_Single;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Activity.Message.Act_Message;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Splash;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Activity.Train_Single_Percent.Act_Training_Single_Percent;
import garvidor.companyapp.practicalmanagement.PushNotification.Act_Getpush;
import garvidor.companyapp.practicalmanagement.PushNotification.MyFirebaseMessagingService;
import garvidor.companyapp.practicalmanagement.TestSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push messages as Firebase hands them to the service, and a tapped notification. */
@RunWith(RobolectricTestRunner.class)
public class PushTest extends ContentTestBase {

    /** Delivers a message to the service as Android starts it; the intent its notification opens. */
    Intent push(int id, String action, String link) {
        // setupService runs onCreate, as Android would before delivering the first message.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // The gcm.n keys carry the title and body as Firebase encodes a notification; action_type,
        // link and id_push are the app's own keys.
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("gcm.n.e", "1").addData("gcm.n.title", "عنوان " + id).addData("gcm.n.body", "متن")
                .addData("action_type", action).addData("link", link).addData("id_push", String.valueOf(id)).build());
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is found by the id sent as id_push, so a push with a reused id replaces
        // the earlier notification.
        Notification n = shadowOf(manager).getNotification(id);
        assertEquals("عنوان " + id, shadowOf(n).getContentTitle().toString());
        // getSavedIntent gives the intent held by the PendingIntent without sending it.
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void loggedOutUserGetsPublicScreensAndSplashForAccountOnes() {
        Splash.CONFIGS.clear();
        // Without a login, a message push opens Splash.
        assertOpens(Splash.class, push(1, "message", ""));
        Intent category = push(2, "category", "cat-hr");
        assertOpens(Act_Category_Single.class, category);
        assertEquals("cat-hr", category.getStringExtra("product_uuid"));
        // A linksite push opens the link in an outside app instead of a screen of the app.
        Intent site = push(3, "linksite", "https://practicalmanagement.example/news");
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("https://practicalmanagement.example/news", site.getDataString());
        // a later push of the same id carries its own link
        assertEquals("cat-marketing", push(2, "category", "cat-marketing").getStringExtra("product_uuid"));
    }

    @Test
    public void loggedInUserGetsAccountScreensAndTheTrainingScreenOfTheStoredMode() {
        TestSupport.login(context);
        Splash.CONFIGS.clear();
        // Logged in, the same message action opens Act_Message directly.
        assertOpens(Act_Message.class, push(4, "message", ""));
        // The percent flag is set before the push and reset before the next one, so each push is
        // routed by the mode stored when it arrives.
        pref.set_Percent_Active(true);
        Intent percent = push(5, "training", "training-recruitment");
        assertOpens(Act_Training_Single_Percent.class, percent);
        assertEquals("training-recruitment", percent.getStringExtra("product_uuid"));
        pref.set_Percent_Active(false);
        // With the flag off, a comment push about a training opens the plain training screen.
        assertOpens(Act_Training_Single.class, push(6, "comment", "training-recruitment"));
    }

    @Test
    public void aPushWithoutAnActionTypeOpensSplash() {
        // A missing action_type is routed to Splash as well.
        assertOpens(Splash.class, push(7, null, ""));

        // With an empty link and no action_type, Act_Getpush starts Splash and finishes.
        Act_Getpush screen = open(Act_Getpush.class, "app_name", "practicalmanagement", "link", "");
        started(screen, Splash.class);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void tappedNotificationHandsItsLinkToSplashOrOpensItOutside() {
        Act_Getpush screen = open(Act_Getpush.class, "app_name", "practicalmanagement", "action_type", "course", "link", "course-1");
        Intent splash = started(screen, Splash.class);
        // The link and action are handed on under Splash's own keys.
        assertEquals("course-1", splash.getStringExtra("value_link"));
        assertEquals("course", splash.getStringExtra("type_link"));
        assertTrue(screen.isFinishing());

        Act_Getpush site = open(Act_Getpush.class, "app_name", "practicalmanagement", "action_type", "linksite", "link", "https://t.example/x");
        // A site link starts ACTION_VIEW rather than a screen, so the next start is read directly
        // instead of checking a class.
        Intent view = shadowOf(site).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://t.example/x", view.getDataString());
    }
}
