/*
 * Acts as a pass-through screen opened with push extras. onCreate checks that the extras carry
 * app_name "practicalmanagement", then show_push turns action_type and link into an outside view
 * intent or a launch of Splash and finishes the activity. Only the extras bundle feeds show_push.
 */
package garvidor.companyapp.practicalmanagement.PushNotification;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.net.MalformedURLException;
import java.net.URL;

import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Splash;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.R;

public class Act_Getpush extends AppCompatActivity {

    public Context contInst;
    public ClsSharedPreference sharedPreference;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_getpush);

        // contInst holds this activity as the Context used for the Splash intents in show_push.
        this.contInst = this;
        this.sharedPreference = new ClsSharedPreference(contInst);

        if(getIntent().getExtras() != null){
            Bundle extras = getIntent().getExtras();
            // Putting the literal first means a missing app_name compares false instead of
            // throwing; only this exact value reaches show_push.
            if("practicalmanagement".equals(extras.getString("app_name"))){
                show_push( extras.getString("action_type"),extras.getString("link"));
            }

        }


    }

    private void show_push(String type_action,String link) {
        // A null action_type becomes "", which matches no case and takes the default branch.
        switch (type_action != null ? type_action : "") {
            case "close":

                break;
            case "linksite":
                if (!link.startsWith("http://") && !link.startsWith("https://")) {
                    link = "http://" + link;
                }
                URL url = null;
                try {
                    url = new URL(link);
                } catch (MalformedURLException e) {
                    // An unparsable link skips the browser but still reaches finish below.
                    break;
                }
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.toString()));
                startActivity(browserIntent);
                break;

            case "telegram":
                Intent telegram = new Intent(Intent.ACTION_VIEW);
                telegram.setData(Uri.parse("http://telegram.me/" + link));
                telegram.setPackage("org.telegram.messenger");
                // setPackage aims the view at the Telegram app; when that app is not installed,
                // startActivity throws and the same link opens without a package.
                try {
                    startActivity(telegram);
                } catch (ActivityNotFoundException e) {
                    Intent telegram2 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://telegram.me/" + link));
                    startActivity(telegram2);
                }
                break;

            case "instagram":
                Uri uri = Uri.parse("http://instagram.com/_u/" + link);
                Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
                likeIng.setPackage("com.instagram.android");

                try {
                    startActivity(likeIng);
                } catch (ActivityNotFoundException e) {
                    Intent insta = new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/" + link));
                    startActivity(insta);
                }
                break;

            case "openapp":
                Intent intent = new Intent(contInst, Splash.class);
                startActivity(intent);
                break;
            // Any other type, including null, hands link and type to Splash as value_link and
            // type_link.
            default:
                Intent open = new Intent(contInst, Splash.class);
                open.putExtra("value_link", link);
                open.putExtra("type_link", type_action);
                startActivity(open);
                break;

        }
        // Runs after every branch, so this activity does not stay open once show_push is called.
        finish();
    }

}
