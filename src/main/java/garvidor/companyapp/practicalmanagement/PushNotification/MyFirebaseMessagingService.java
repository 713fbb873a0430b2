/*
 * Turns incoming Firebase Cloud Messaging pushes into system notifications whose tap opens a
 * screen chosen by the push's action_type. onMessageReceived copies the title and body, plus
 * action_type, link and id_push from the data map, into instance fields and creates the preference
 * and database helpers, then calls notif. notif reads those fields, so they must be set before it
 * runs. notif maps the action type to a number and builds a matching intent: a web, Telegram or
 * Instagram view, a content screen with link as its uuid extra, or Splash. It wraps that intent in
 * a PendingIntent keyed by the push id and posts the notification.
 */
package garvidor.companyapp.practicalmanagement.PushNotification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.Comment.Act_CommentProduct;
import garvidor.companyapp.practicalmanagement.Base_Partion.Category_SIngle.Act_Category_Single;
import garvidor.companyapp.practicalmanagement.Base_Partion.Channel.Activity.ChannelComment.Act_ChannelComment;
import garvidor.companyapp.practicalmanagement.Base_Partion.Channel.Activity.ChannelSingle.Act_ChannelSingle;
import garvidor.companyapp.practicalmanagement.Base_Partion.Course.Course.Act_Course_Single;
import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Activity.ForumSingle.Act_ForumSingle;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Activity.DiscussSingle.Act_DiscussSingle;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Activity.Message.Act_Message;
import garvidor.companyapp.practicalmanagement.Base_Partion.SingleProduct.Activity.Act_ShopProductSingle;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Splash;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Activity.Train_Single_Percent.Act_Training_Single_Percent;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Data.DbAdapter;
import garvidor.companyapp.practicalmanagement.R;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    //-------------for push
    public String notificationBody;
    public String notificationTitle;
    public String actionType;
    /**
     * Parsed from the data map's id_push and passed to notif as both the notification id and the
     * request code.
     */
    public int pushId;
    /**
     * The empty default is overwritten by the data map's link on every message.
     */
    public String link = "";
    public ClsSharedPreference sharedPreference;
    public DbAdapter dbAdapter;
    /**
     * Set to this service in onMessageReceived; notif's Splash and screen intents use it as their
     * Context.
     */
    public Context context;
    public List<Obj_Configs> configs;


    /**
     * notificationId is both the notification id and the PendingIntent request code. Pushes with
     * different ids keep separate notifications and pending intents, and a repeated id replaces
     * the earlier notification and its intent's extras (FLAG_UPDATE_CURRENT).
     */
    public void notif(int notificationId) {
        // Built from a fixed prefix and the app_name resource, so every push uses the same channel
        // id.
        String CHANNEL_ID = "اعلان " + context.getResources().getString(R.string.app_name);
        NotificationCompat.Builder notificationbuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(notificationTitle)
                .setContentText(notificationBody)
                .setChannelId(CHANNEL_ID)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setAutoCancel(true);
        // The default notification sound is set on the builder; on Android 8.0 and later, the
        // channel's settings decide sound and vibration instead.
        notificationbuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        // The pattern starts with a 1000 ms wait, then alternates 1000 ms of vibration and 1000 ms
        // of pause.
        notificationbuilder.setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});

        // stays null when a case already set the content intent itself
        Intent intent = null;
        // -1 marks an unmatched action type and lands in the default branch, which opens Splash.
        int switchvalue = -1;
        // Null becomes "" so the string switch cannot throw; "" matches no case.
        switch (actionType == null ? "" : actionType) {
            case "close":
                switchvalue = 0;
                break;
            case "linksite":
                switchvalue = 1;
                break;
            case "openapp":
                switchvalue = 2;
                break;
            case "telegram":
                switchvalue = 3;
                break;
            case "instagram":
                switchvalue = 4;
                break;
            case "message":
                switchvalue = 5;
                break;
            case "commentshopproduct":
                switchvalue = 6;
                break;
            case "category":
                switchvalue = 7;
                break;
            case "commentchannelpost":
                switchvalue = 8;
                break;
            case "discuss":
                switchvalue = 9;
                break;
            case "comment":
                switchvalue = 10;
                break;
            case "training":
                switchvalue = 11;
                break;
            case "course":
                switchvalue = 12;
                break;
            case "singlechannel":
                switchvalue = 13;
                break;
            case "shopproduct":
                switchvalue = 14;
                break;
            case "forum":
                switchvalue = 15;
                break;
        }
        // Each case builds the intent for its type; cases 3 and 4 instead attach their own
        // PendingIntent and leave intent null.
        switch (switchvalue) {
            case 0:
                // Even "close" gets a content intent: a view intent whose data is an empty Uri.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(""));
                break;
            case 1:
                String siteLink = link;
                if (!siteLink.startsWith("http://") && !siteLink.startsWith("https://")) {
                    siteLink = "http://" + siteLink;
                }
                URL url = null;
                try {
                    url = new URL(siteLink);
                } catch (MalformedURLException e) {
                    Log.v("myApp", "bad url entered");
                }
                // If parsing failed, url is null and the tap opens Splash instead of a browser.
                intent = url == null ? new Intent(context, Splash.class) : new Intent(Intent.ACTION_VIEW, Uri.parse(url.toString()));
                break;
            case 2:
                intent = new Intent(context, Splash.class);
                break;
            case 3:
                String telegramLink = link;
                if (!telegramLink.contains("https://")) {
                    telegramLink = "http://telegram.me/" + telegramLink;
                }
                Intent intentTelgram = new Intent(Intent.ACTION_VIEW, Uri.parse(telegramLink));
                // Set directly with notificationId as the request code; intent stays null, so the
                // shared block below skips this push.
                PendingIntent pendingintentTelegram = PendingIntent.getActivity(MyFirebaseMessagingService.this, notificationId, intentTelgram, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                notificationbuilder.setContentIntent(pendingintentTelegram);
                break;
            case 4:
                Uri uri = Uri.parse("http://instagram.com/_u/" + link);
                Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
                // The pending intent targets the Instagram app package, with "_u/" placed in front
                // of the link.
                likeIng.setPackage("com.instagram.android");

                try {
                    PendingIntent pendingIntentInstagram = PendingIntent.getActivity(MyFirebaseMessagingService.this, notificationId, likeIng, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    notificationbuilder.setContentIntent(pendingIntentInstagram);
                } catch (ActivityNotFoundException anfe) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/" + link));
                }
                break;
            case 5:
                // Logged-in users go to the messages screen and others to Splash; the same login
                // check guards cases 6, 8 and 13.
                if (sharedPreference.isLoggedIn()) {
                    intent = new Intent(context, Act_Message.class);
                } else {
                    intent = new Intent(context, Splash.class);
                }
                break;
            case 6:
                if (sharedPreference.isLoggedIn()) {
                    intent = new Intent(context, Act_CommentProduct.class);
                    intent.putExtra("product_uuid", link);
                } else {
                    intent = new Intent(context, Splash.class);
                }
                break;
            case 7:
                intent = new Intent(context, Act_Category_Single.class);
                // The link travels as the target screen's uuid extra; the key name differs by
                // screen (product_uuid, messageTitle_uuid, message_uuid, uuid).
                intent.putExtra("product_uuid", link);
                break;
            case 8:
                if (sharedPreference.isLoggedIn()) {
                    intent = new Intent(context, Act_ChannelComment.class);
                    intent.putExtra("messageTitle_uuid", link);
                } else {
                    intent = new Intent(context, Splash.class);
                }
                break;
            case 9:
                // Discuss and forum pushes both pass link as message_uuid but open different
                // screens.
                intent = new Intent(context, Act_DiscussSingle.class);
                intent.putExtra("message_uuid", link);
                break;
            case 10:
                // The percent variant of the training screen opens when config type 12 is on, as
                // Splash stored it (Splash.CONFIGS is empty in a process a push started).
                if (sharedPreference.get_Percent_Active()) {
                    intent = new Intent(context, Act_Training_Single_Percent.class);
                    intent.putExtra("product_uuid", link);
                } else {
                    intent = new Intent(context, Act_Training_Single.class);
                    intent.putExtra("product_uuid", link);
                }
                break;
            // "training" builds exactly the same intents as "comment" above.
            case 11:
                if (sharedPreference.get_Percent_Active()) {
                    intent = new Intent(context, Act_Training_Single_Percent.class);
                    intent.putExtra("product_uuid", link);
                } else {
                    intent = new Intent(context, Act_Training_Single.class);
                    intent.putExtra("product_uuid", link);
                }
                break;
            case 12:
                intent = new Intent(context, Act_Course_Single.class);
                intent.putExtra("product_uuid", link);
                break;
            case 13:
                if (sharedPreference.isLoggedIn()) {
                    intent = new Intent(context, Act_ChannelSingle.class);
                    intent.putExtra("uuid", link);
                } else {
                    intent = new Intent(context, Splash.class);
                }
                break;
            case 14:
                intent = new Intent(context, Act_ShopProductSingle.class);
                intent.putExtra("product_uuid", link);
                break;
            case 15:
                intent = new Intent(context, Act_ForumSingle.class);
                intent.putExtra("message_uuid", link);
                break;
            // Reached by switchvalue -1, that is, any action type not listed above.
            default:
                intent = new Intent(context, Splash.class);
        }

        // intent is null only when case 3 or 4 set its content intent itself.
        if (intent != null) {
            // FLAG_IMMUTABLE stops whoever fires the PendingIntent from changing its intent, and
            // Android 12 and later require an explicit mutability flag.
            PendingIntent pendingintent = PendingIntent.getActivity(MyFirebaseMessagingService.this, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            notificationbuilder.setContentIntent(pendingintent);
        }

        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist from Android 8.0 (API 26); this one takes the push's title as its name
        // and high importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, notificationTitle, NotificationManager.IMPORTANCE_HIGH);
            manager.createNotificationChannel(channel);
        }
        // A later push with the same id_push replaces this notification.
        manager.notify(notificationId, notificationbuilder.build());
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Data-only messages have no notification part and are ignored here; FCM shows
        // notification messages itself while the app is in the background, without calling this
        // method.
        if (remoteMessage.getNotification() != null) {
            context = this;
            Map<String, String> remReqData = remoteMessage.getData();
            notificationTitle = remoteMessage.getNotification().getTitle();
            notificationBody = remoteMessage.getNotification().getBody();
            actionType = remReqData.get("action_type");
            link = remReqData.get("link");
            // A missing or non-numeric id_push makes parseInt throw NumberFormatException, so no
            // notification is posted.
            pushId = Integer.parseInt(remReqData.get("id_push"));

            // Created fresh for each message, before notif, which reads sharedPreference for its
            // login and percent checks.
            sharedPreference = new ClsSharedPreference(context);
            dbAdapter = new DbAdapter(context);
            configs = new ArrayList<>();
            configs = Splash.CONFIGS;

            notif(pushId);
        }
    }
}
