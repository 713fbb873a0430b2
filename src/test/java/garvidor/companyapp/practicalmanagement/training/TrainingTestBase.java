package garvidor.companyapp.practicalmanagement.training;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Splash;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.TestSupport;
import stubserver.Json;
import stubserver.State;
import stubserver.TrainingRoutes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Shared by the training and course tests: the stand-in, a logged-in user, the config, screens and rows. */
abstract class TrainingTestBase {
    final Context context = RuntimeEnvironment.getApplication();
    final State state = TestSupport.server().state();
    final ClsSharedPreference pref = new ClsSharedPreference(context);
    State.User user;

    @Before
    public void signIn() {
        Splash.CONFIGS.clear();
        for (JsonObject c : state.list("configs")) {
            Obj_Configs config = new Obj_Configs();
            config.setType(Json.num(c, "type"));
            config.setStatus(Json.num(c, "status"));
            Splash.CONFIGS.add(config);
        }
        user = TestSupport.login(context);
    }

    TrainingRoutes.Purchases purchases() {
        return state.area(TrainingRoutes.Purchases.class);
    }

    <T extends Activity> T open(Class<T> type, String... extras) {
        return Robolectric.buildActivity(type, intent(type, extras)).setup().get();
    }

    Intent intent(Class<?> type, String... extras) {
        Intent intent = new Intent(context, type);
        for (int i = 0; i + 1 < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return intent;
    }

    /** Lays the list out on a phone-sized screen and gives the row at that position. */
    static RecyclerView.ViewHolder row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position);
    }

    static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    /** The screen the activity started last, checked to be of that type. */
    static Intent started(Activity from, Class<?> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** A tap, then the main looper runs (the bound click listeners take one tap per frame). */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
