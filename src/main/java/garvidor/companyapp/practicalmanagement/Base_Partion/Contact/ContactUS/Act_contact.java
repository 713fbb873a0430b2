/*
 * Fetches the about-us data through ContactPresenter and shows it, switching between the loading,
 * retry, no-connection and content panels as the presenter calls back. Response rebuilds the phone
 * list and the visibility of each contact row from the data. The click handlers read the
 * socialNetworks, communication and phones fields that Response stored, so before a response
 * arrives they do nothing. Every outgoing intent goes through open, which turns a missing handler
 * app into a toast.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Contact.ContactUS;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import butterknife.ButterKnife;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model.Obj_AboutUs;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model.Obj_Communication;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model.Obj_SocialNetworks;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model.Ser_AboutUs;
import garvidor.companyapp.practicalmanagement.Component.CustomTextView;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Component.RichText;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.R;

/**
 * Contact us: the about-us text, the phone numbers (a tap dials), the e-mail and the social
 * links. Every link opens outside the app.
 */
public class Act_contact extends AppCompatActivity implements ContactView {

    public RichText rt_desc;
    public ImageView iv_insta;
    public RecyclerView rv_phone;
    public RichText tv_telegram;
    public RichText tv_mail;
    public TextView tv_title;
    public CustomTextView tv_phoneNumbers;
    public ConstraintLayout cl_email;
    public ConstraintLayout cl_telegram;
    public ConstraintLayout cl_call;
    public ConstraintLayout cl_main;
    public RelativeLayout rlNoWifi;
    public RelativeLayout rlLoading;
    public RelativeLayout rlRetry;
    @Inject
    public RetrofitApiInterface apiInterface;

    public Context contInst;
    public ContactPresenter contactPresenter;
    public Obj_SocialNetworks socialNetworks;
    public Obj_Communication communication;
    public List<String> phones = new ArrayList<>();

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context so Calligraphy can apply its fonts to the views this activity
        // inflates.
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        ButterKnife.bind(this);
        contInst = this;
        ((Global) getApplication()).getGitHubComponent().inject_about_us(this);
        contactPresenter = new ContactPresenter(apiInterface, this, contInst);
        tv_title.setText(R.string.contact_title);
        rv_phone.setLayoutManager(new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false));
        rv_phone.setNestedScrollingEnabled(false);
        load();
    }

    public void load() {
        // Without a connection no request is made and only the no-connection panel shows; the
        // retry handler calls back into this method.
        if (Global.NetworkConnection()) {
            contactPresenter.getAboutUs();
        } else {
            cl_main.setVisibility(View.GONE);
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        // Disposes the presenter's pending request so a late reply does not reach this destroyed
        // activity's views.
        contactPresenter.disposable.dispose();
        super.onDestroy();
    }

    @Override
    public void showWait() {
        rlLoading.setVisibility(View.VISIBLE);
        cl_main.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
    }

    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(String message) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        // Only the retry panel is shown. The loading, content and no-connection panels keep their
        // state, which after showWait means hidden.
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_AboutUs server_message) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void Response(Ser_AboutUs list) {
        // The content panel is made visible before the null check, so an empty reply still shows
        // the layout with whatever it held.
        cl_main.setVisibility(View.VISIBLE);
        Obj_AboutUs about = list == null ? null : list.getData();
        if (about == null)
            return;
        rt_desc.setRichText(text(about.getDescription()));
        socialNetworks = about.getSocialNetworks();
        communication = about.getCommunication();
        // A fresh list each time, so a second response after a retry replaces the numbers instead
        // of appending to them.
        phones = new ArrayList<>();
        if (communication != null) {
            if (communication.getPhone() != null)
                phones.addAll(communication.getPhone());
            tv_mail.setRichText(text(communication.getEmail()));
        }
        // Rows whose data is missing or empty are hidden; for example, an email of null or ""
        // hides cl_email on the next line.
        cl_call.setVisibility(phones.isEmpty() ? View.GONE : View.VISIBLE);
        cl_email.setVisibility(communication == null || text(communication.getEmail()).isEmpty() ? View.GONE : View.VISIBLE);
        // A new adapter is set on every response, and it reads the phones field that was just
        // replaced.
        rv_phone.setAdapter(new PhoneAdapter());
        if (socialNetworks != null) {
            tv_telegram.setRichText(text(socialNetworks.getTelegram()));
            cl_telegram.setVisibility(text(socialNetworks.getTelegram()).isEmpty() ? View.GONE : View.VISIBLE);
            iv_insta.setVisibility(text(socialNetworks.getInstagram()).isEmpty() ? View.GONE : View.VISIBLE);
        } else {
            cl_telegram.setVisibility(View.GONE);
        }
    }

    /**
     * Turns null into an empty string, so the rich-text setters and isEmpty checks above never see
     * null.
     */
    public static String text(String value) {
        return value == null ? "" : value;
    }

    /**
     * Opens a link in the app that handles it (browser, Telegram...), outside this app.
     */
    public void open(Uri uri, String action) {
        Intent intent = new Intent(action, uri);
        // FLAG_ACTIVITY_NEW_TASK starts the target app in its own task rather than on top of this
        // one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(contInst, R.string.contact_no_app, Toast.LENGTH_SHORT).show();
        }
    }

    public void openLink(String link) {
        // Null or blank links are ignored, so tapping an icon whose link is missing does nothing.
        if (link == null || link.trim().isEmpty())
            return;
        String url = link.trim();
        if (!url.startsWith("http://") && !url.startsWith("https://") && !url.contains(":"))
            url = "https://" + url;
        open(Uri.parse(url), Intent.ACTION_VIEW);
    }

    public void call(String phone) {
        // ACTION_DIAL opens the dialer with the trimmed number filled in; the user still has to
        // start the call.
        open(Uri.parse("tel:" + phone.trim()), Intent.ACTION_DIAL);
    }

    public void iv_insta() {
        if (socialNetworks != null)
            openLink(socialNetworks.getInstagram());
    }

    public void iv_facebook() {
        if (socialNetworks != null)
            openLink(socialNetworks.getFacebook());
    }

    public void iv_tweiter() {
        if (socialNetworks != null)
            openLink(socialNetworks.getTwitter());
    }

    public void iv_telegram_us() {
        if (socialNetworks != null)
            openLink(socialNetworks.getTelegramChannel());
    }

    public void cl_telegram() {
        if (socialNetworks != null)
            openLink(socialNetworks.getTelegram());
    }

    public void cl_email() {
        if (communication != null && !text(communication.getEmail()).isEmpty())
            open(Uri.parse("mailto:" + communication.getEmail().trim()), Intent.ACTION_SENDTO);
    }

    public void cl_call() {
        // Only the first number is dialled here; the others are reachable through the rows of the
        // phone list.
        if (!phones.isEmpty())
            call(phones.get(0));
    }

    public void back() {
        finish();
    }

    public void tvAll_tryconnection(View view) {
        load();
    }

    /**
     * The phone numbers; a tap dials the number.
     */
    public class PhoneAdapter extends RecyclerView.Adapter<PhoneAdapter.Holder> {

        /**
         * The adapter methods read the activity's phones field on every call. They stay in step
         * because Response sets a new adapter right after replacing the list.
         */
        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(contInst).inflate(R.layout.item_contact_phone, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            String phone = phones.get(position);
            holder.tv_phone.setText(phone);
            // Each bind replaces the listener, so a recycled row dials the number it currently
            // shows.
            holder.tv_phone.setOnClickListener(v -> call(phone));
        }

        @Override
        public int getItemCount() {
            return phones.size();
        }

        public class Holder extends RecyclerView.ViewHolder {
            public TextView tv_phone;

            public Holder(View itemView) {
                super(itemView);
                tv_phone = itemView.findViewById(R.id.tv_phone);
            }
        }
    }
}
