/*
 * Robolectric tests drive the training screens against a test server whose state (trainings,
 * purchases, bookmarks, bank payments, the user's wallet) they read and change directly. Each test
 * opens a screen through the base class, waits with TestSupport.waitUntil for the asynchronous
 * loads to fill fields, then taps views and checks the intent each tap records. Server changes
 * reach only screens that load afterwards, so several tests open a page again after
 * purchases().add. Before each test, signIn in the base class fills Splash.CONFIGS and logs the
 * user in.
 */
package garvidor.companyapp.practicalmanagement.training;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import stubserver.BasketRoutes;
import stubserver.FavouriteRoutes;
import stubserver.Json;

import java.util.Collections;

import garvidor.companyapp.practicalmanagement.Base_Partion.Course.Course.Act_Course_Single;
import garvidor.companyapp.practicalmanagement.Base_Partion.Course.Fragment.Description.Frg_Description;
import garvidor.companyapp.practicalmanagement.Base_Partion.Introduce.Activity.Act_Introduce_List;
import garvidor.companyapp.practicalmanagement.Base_Partion.Reminder.ReminderList.Act_ReminderList;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Splash;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Activity.AllTrain.Act_List_All_Train;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Activity.MyTrians.Act_MyTrains;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Activity.Train_Single_Percent.Act_Training_Single_Percent;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Adapter.Adapter_ProductTrains_Category;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Adapter.Adapter_TrainsProduct_All;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Dialog.Dialog_Peyment;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Dialog.Payment.Dialog_Codeoff;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Dialog.Payment.Dialog_Codeoffe_wallet;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Fragment.Train.Frg_Training;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Fragment.Train_Percent.Frg_Training_Percent;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Fragment.Type_Trains.Frg_Training_Type;
import garvidor.companyapp.practicalmanagement.Base_Partion.User_Favorite.Adapter.Adapter_Course_Fav;
import garvidor.companyapp.practicalmanagement.Component.RichText;
import garvidor.companyapp.practicalmanagement.R;
import garvidor.companyapp.practicalmanagement.TestSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Trainings: the list of all, the training page (both modes), its buttons, buying, my trainings. */
@RunWith(RobolectricTestRunner.class)
public class TrainingTest extends TrainingTestBase {

    /**
     * Opens the training page for that uuid and blocks until its fragment has a price, which the
     * tests take as the point where the training's data has arrived, so callers can read the price
     * and payment views at once.
     */
    Act_Training_Single trainingPage(String uuid) {
        Act_Training_Single screen = open(Act_Training_Single.class, "product_uuid", uuid);
        TestSupport.waitUntil(() -> screen.frg_training.price != null);
        return screen;
    }

    /**
     * Opens the course screen and picks its Frg_Description out of the attached fragments (the
     * last match if there were several), then waits for that fragment's price the same way
     * trainingPage does.
     */
    Frg_Description coursePage(String uuid) {
        Act_Course_Single screen = open(Act_Course_Single.class, "product_uuid", uuid);
        Frg_Description description = null;
        for (androidx.fragment.app.Fragment f : screen.getSupportFragmentManager().getFragments())
            if (f instanceof Frg_Description) description = (Frg_Description) f;
        // A second, final variable is needed because the lambda below cannot capture description,
        // which the loop reassigns.
        Frg_Description found = description;
        TestSupport.waitUntil(() -> found.price != null);
        return found;
    }

    @Test
    public void allTrainingsListsCategoriesAndTheirTrainingsAndOpensOne() {
        // Set before the screen opens so the preference is already in place when the screen
        // starts.
        pref.set_Percent_Active(false);
        Act_List_All_Train screen = open(Act_List_All_Train.class);
        // The first category's trainings load without a tap; the server data gives four categories
        // and one training in the first.
        TestSupport.waitUntil(() -> screen.trains.size() == 1);
        assertEquals(4, count(screen.recyclerCategories));
        assertEquals("training-recruitment", screen.trains.get(0).getUuid());

        // row() lays the list out first, since findViewHolderForAdapterPosition gives null for
        // rows never laid out; tapping the second title asks for that category's trainings.
        click(((Adapter_ProductTrains_Category.ViewHolder) row(screen.recyclerCategories, 1)).tv_title);
        TestSupport.waitUntil(() -> screen.trains.size() == 2);
        assertEquals("training-sales", screen.trains.get(0).getUuid());
        click(((Adapter_TrainsProduct_All.Viewholder) row(screen.recyclerTrains, 0)).cl_item);
        assertEquals("training-sales", started(screen, Act_Training_Single.class).getStringExtra("product_uuid"));
    }

    @Test
    public void aCategoryChosenBeforeTheFirstOneAnswersListsOnlyItsTrainings() {
        pref.set_Percent_Active(false);
        // The requests wait until the test lets them go, so the second category is chosen while
        // the first one's trainings are still asked for.
        TestScheduler requests = new TestScheduler();
        // Every Schedulers.io() lookup now returns this TestScheduler, so no request runs until
        // triggerActions; the finally block restores the default so later tests get real
        // background threads.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> requests);
        try {
            Act_List_All_Train screen = open(Act_List_All_Train.class);
            // Lets the categories request through; the first category's trainings request is then
            // queued but held until the next trigger, after the click below.
            requests.triggerActions();
            TestSupport.waitUntil(() -> count(screen.recyclerCategories) == 4);
            click(((Adapter_ProductTrains_Category.ViewHolder) row(screen.recyclerCategories, 1)).tv_title);
            // Each poll releases whatever requests are queued, so the held first-category answer
            // and the second category's answer both arrive inside this loop.
            TestSupport.waitUntil(() -> {
                requests.triggerActions();
                return screen.trains.stream().anyMatch(t -> t.getUuid().equals("training-sales"));
            });
            // Exactly two trainings, sales first, shows the late recruitment answer was neither
            // added to nor left in the list.
            assertEquals(2, screen.trains.size());
            assertEquals("training-sales", screen.trains.get(0).getUuid());
            assertEquals(2, count(screen.recyclerTrains));
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
    }

    @Test
    public void trainingPageShowsTheTrainingAndItsCoursesAndOpensACourse() {
        // state.find gives the object the server serves, so editing it changes the next answer:
        // eight copies joined by breaks make the description longer than four lines.
        JsonObject sales = state.find("trainings", "training-sales");
        String description = Json.str(sales, "description");
        sales.addProperty("description", String.join("<br>", Collections.nCopies(8, description)));
        Act_Training_Single screen = trainingPage("training-sales");
        // Put back once the page has its data, so the shared server state holds its usual text
        // again.
        sales.addProperty("description", description);
        Frg_Training page = screen.frg_training;
        TestSupport.waitUntil(() -> page.listinfo.size() == 3);
        assertEquals("اصول فروش حرفه ای", page.tv_title.getText().toString());
        // the long description shows four lines; its toggle opens it whole and closes it again
        RichText desc = page.rt_desc;
        assertTrue(desc.getLineCount() > 4 && desc.getMaxLines() == 4 && !desc.isExpanded());
        // Kept so the second toggle can be checked to return to exactly this height.
        int collapsed = desc.getHeight();
        click(page.button_toggle);
        TestSupport.waitUntil(() -> desc.isExpanded() && desc.getHeight() > collapsed);
        assertEquals("بستن", page.tvbutton_toggle.getText().toString());
        click(page.button_toggle);
        TestSupport.waitUntil(() -> !desc.isExpanded() && desc.getHeight() == collapsed);
        // The price text ends with the currency word, and the payment area is shown because this
        // training is neither free nor bought.
        assertTrue(page.tv_price.getText().toString().endsWith("تومان"));
        assertEquals(View.VISIBLE, page.rl_payment.getVisibility());
        // The third course row opens the course screen with that course's uuid.
        click(((Adapter_Course_Fav.ViewHolder) row(page.rv_list_course, 2)).rl_Item);
        assertEquals("course-sales-3", started(screen, Act_Course_Single.class).getStringExtra("product_uuid"));
    }

    @Test
    public void percentPageShowsCoursesByLearningStatus() {
        // With these four files watched, the test expects course-recruitment-1 in the first tab
        // and course-recruitment-2 in the second.
        for (String file : new String[]{"recruitment-1-file-1", "recruitment-1-file-2", "recruitment-1-file-3", "recruitment-2-file-1"})
            purchases().watch(user.uuid, file);
        Act_Training_Single_Percent screen = open(Act_Training_Single_Percent.class, "product_uuid", "training-recruitment");
        Frg_Training_Percent page = screen.frg_training_percent;
        // Waits until the pager adapter exists and the third tab's fragment holds two courses
        // before reading the header.
        TestSupport.waitUntil(() -> page.adapter != null && ((Frg_Training_Type) page.adapter.getItem(2)).listinfo.size() == 2);
        assertEquals("استخدام و جذب نیرو", page.tv_title.getText().toString());
        assertEquals("رایگان", page.tv_price.getText().toString());

        // Each tab is selected before its fragment's list is awaited.
        page.viewPager.setCurrentItem(0);
        Frg_Training_Type completed = (Frg_Training_Type) page.adapter.getItem(0);
        TestSupport.waitUntil(() -> completed.listinfo.size() == 1);
        assertEquals("course-recruitment-1", completed.listinfo.get(0).getUuid());
        page.viewPager.setCurrentItem(1);
        Frg_Training_Type doing = (Frg_Training_Type) page.adapter.getItem(1);
        TestSupport.waitUntil(() -> doing.listinfo.size() == 1);
        assertEquals("course-recruitment-2", doing.listinfo.get(0).getUuid());
    }

    @Test
    public void pricesFollowTheirRule() {
        // A free training and a bought one both hide the payment area; they differ only in the
        // price text.
        Frg_Training free = trainingPage("training-recruitment").frg_training;
        assertEquals("رایگان", free.tv_price.getText().toString());
        assertEquals(View.GONE, free.rl_payment.getVisibility());
        purchases().add(user.uuid, "training-budget");
        Frg_Training bought = trainingPage("training-budget").frg_training;
        assertEquals("پرداخت شده", bought.tv_price.getText().toString());
        assertEquals(View.GONE, bought.rl_payment.getVisibility());

        // On course pages, price "-1" hides both price and payment, while "-3" shows a fixed label
        // on an unclickable button; once course-sales-1 is bought, course-sales-3 gets its real
        // price of 150000.
        Frg_Description alone = coursePage("course-sales-2");
        assertEquals("-1", alone.price);
        assertEquals(View.GONE, alone.tv_price.getVisibility());
        assertEquals(View.GONE, alone.rl_payment.getVisibility());
        Frg_Description later = coursePage("course-sales-3");
        assertEquals("-3", later.price);
        assertEquals("غیر قابل خرید", later.tv_payment.getText().toString());
        assertFalse(later.tv_payment.isClickable());
        purchases().add(user.uuid, "course-sales-1");
        assertEquals("150000", coursePage("course-sales-3").price);
    }

    @Test
    public void aCourseBoughtFromTheWalletShowsTheNewPricesBackOnTheTrainingPage() {
        // Built with a controller rather than open() so the same page can be stopped and later
        // restarted, as if the course screen had been opened over it.
        ActivityController<Act_Training_Single> training = Robolectric.buildActivity(Act_Training_Single.class,
                intent(Act_Training_Single.class, "product_uuid", "training-sales")).setup();
        Frg_Training page = training.get().frg_training;
        TestSupport.waitUntil(() -> page.listinfo.size() == 3);
        // Before the purchase the third course row hides its price.
        assertEquals(View.GONE, ((Adapter_Course_Fav.ViewHolder) row(page.rv_list_course, 2)).tv_price.getVisibility());
        training.pause().stop();

        // Raises the balance on the server so the course price is covered.
        user.wallet = 300000;
        Frg_Description course = coursePage("course-sales-1");
        click(course.tv_payment);
        // The bottom sheet's wallet option only records an intent; Robolectric starts nothing, so
        // the test builds the wallet screen from that intent itself.
        click(course.mBottomSheetDialog.findViewById(R.id.tv_pay_bag));
        Dialog_Codeoffe_wallet wallet = Robolectric.buildActivity(Dialog_Codeoffe_wallet.class,
                started(course.getActivity(), Dialog_Codeoffe_wallet.class)).setup().get();
        click(wallet.tvNext);
        TestSupport.waitUntil(wallet::isFinishing);
        assertTrue(purchases().has(user.uuid, "course-sales-1"));

        // Bringing the page back makes it reload; the test waits for the buy-course flag in the
        // preferences to clear as the sign that the reload has run.
        training.restart().resume();
        TestSupport.waitUntil(() -> !pref.getBuycourse());
        // The first row now shows the same label a bought training shows, and the third row's
        // price, hidden before, is visible.
        assertEquals("پرداخت شده", ((Adapter_Course_Fav.ViewHolder) row(page.rv_list_course, 0)).tv_price.getText().toString());
        Adapter_Course_Fav.ViewHolder later = (Adapter_Course_Fav.ViewHolder) row(page.rv_list_course, 2);
        assertEquals(View.VISIBLE, later.tv_price.getVisibility());
        assertTrue(later.tv_price.getText().toString().endsWith("تومان"));
    }

    @Test
    public void trainingPageFavouritesOpensRemindersAndSharesAccessOnceBought() {
        Frg_Training page = trainingPage("training-sales").frg_training;
        // The bookmark is stored before the server answers, so the wait also needs the red icon
        // the answer sets.
        click(page.iv_fav);
        FavouriteRoutes.Bookmarks bookmarks = state.area(FavouriteRoutes.Bookmarks.class);
        // The stand-in keeps the bookmark before it answers: wait for the icon the answer sets too.
        TestSupport.waitUntil(() -> bookmarks.has(user.uuid, FavouriteRoutes.TRAINING, "training-sales")
                && shadowOf(page.iv_fav.getDrawable()).getCreatedFromResId() == R.drawable.ic_fav_red_24dp);
        assertEquals(R.drawable.ic_fav_red_24dp, shadowOf(page.iv_fav.getDrawable()).getCreatedFromResId());

        // The reminder extras are read under the keys the screen uses, "tarin_uuid" included.
        click(page.iv_reminder);
        Intent reminders = started(page.getActivity(), Act_ReminderList.class);
        assertEquals("training-sales", reminders.getStringExtra("tarin_uuid"));
        assertEquals("اصول فروش حرفه ای", reminders.getStringExtra("train_name"));

        // Before the purchase this button starts nothing; on a page opened after buying it opens
        // the introduce list for this training.
        click(page.getView().findViewById(R.id.tv_add));
        assertNull(shadowOf(page.getActivity()).getNextStartedActivity());
        purchases().add(user.uuid, "training-sales");
        Frg_Training bought = trainingPage("training-sales").frg_training;
        click(bought.getView().findViewById(R.id.tv_add));
        assertEquals("training-sales", started(bought.getActivity(), Act_Introduce_List.class).getStringExtra("product_uuid"));
    }

    /**
     * Opens the sales training, chooses online payment in the bottom sheet, checks the intent
     * carries the full price and the "training" type, and builds the code dialog from that intent
     * for the two tests below.
     */
    Dialog_Codeoff onlinePayment() {
        Frg_Training page = trainingPage("training-sales").frg_training;
        click(page.getView().findViewById(R.id.tv_payment));
        click(page.mBottomSheetDialog.findViewById(R.id.tv_pay_online));
        Intent intent = started(page.getActivity(), Dialog_Codeoff.class);
        assertEquals("250000", intent.getStringExtra("price"));
        assertEquals("training", intent.getStringExtra("type_param"));
        return org.robolectric.Robolectric.buildActivity(Dialog_Codeoff.class, intent).setup().get();
    }

    @Test
    public void onlinePaymentWithACodeOpensTheBankWhichLeavesItUnpaid() {
        Dialog_Codeoff dialog = onlinePayment();
        // With this code the payment the bank records is 200000, that is 250000 less 50000.
        dialog.edtOff.setText("TRAIN20");
        click(dialog.tvNext);
        // Waits for either a started screen or the dialog finishing, whichever the bank step
        // causes first.
        TestSupport.waitUntil(() -> shadowOf(dialog).getNextStartedActivity() != null || dialog.isFinishing());
        // The bank's most recent payment; it stays unpaid and the training stays unbought because
        // nothing completes the bank step.
        BasketRoutes.Payment payment = state.area(BasketRoutes.Bank.class).payments.get(state.area(BasketRoutes.Bank.class).payments.size() - 1);
        assertEquals("training-sales", payment.productUuid);
        assertEquals(200000, payment.amount);
        assertFalse(payment.paid);
        assertTrue(dialog.isFinishing());
        assertFalse(purchases().has(user.uuid, "training-sales"));
    }

    @Test
    public void aWrongCodeIsRefusedAndAcceptingALaterCodeDoesNotPay() {
        Dialog_Codeoff dialog = onlinePayment();
        // Counted first so the last check can show that accepting a code adds no payment.
        int payments = state.area(BasketRoutes.Bank.class).payments.size();
        dialog.edtOff.setText("WRONG");
        click(dialog.tvNext);
        TestSupport.waitUntil(() -> "کد تخفیف معتبر نیست".equals(ShadowToast.getTextOfLatestToast()));
        // After a refused code the discounted price stays hidden.
        assertEquals(View.INVISIBLE, dialog.tvPriceOff.getVisibility());

        dialog.edtOff.setText("TRAIN20");
        // This button only applies the code: the discounted price appears, but the dialog stays
        // open and nothing goes to the bank.
        click(dialog.tvOkOff);
        TestSupport.waitUntil(() -> dialog.tvPriceOff.getVisibility() == View.VISIBLE);
        assertFalse(dialog.isFinishing());
        assertNull(shadowOf(dialog).getNextStartedActivity());
        assertEquals(payments, state.area(BasketRoutes.Bank.class).payments.size());
    }

    @Test
    public void walletPaysWhenTheBalanceCoversThePriceAndTheTrainingReloadsAsBought() {
        Act_Training_Single page = trainingPage("training-sales");
        // The chooser is opened directly with its extras while the training page stays open, so
        // the test can later see that page close.
        Dialog_Peyment chooser = open(Dialog_Peyment.class, "uuid_value", "training-sales", "price", "250000", "type_param", "training");
        click(chooser.findViewById(R.id.CvWallet));
        Intent intent = started(chooser, Dialog_Codeoffe_wallet.class);
        assertEquals("training-sales", intent.getStringExtra("uuid_value"));
        Dialog_Codeoffe_wallet wallet = org.robolectric.Robolectric.buildActivity(Dialog_Codeoffe_wallet.class, intent).setup().get();
        // With the balance the login starts with, the price is not covered: a toast refuses and
        // nothing is bought.
        click(wallet.tvNext);
        TestSupport.waitUntil(() -> "موجودی کیف پول کافی نیست".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(purchases().has(user.uuid, "training-sales"));
        assertFalse(wallet.isFinishing());

        user.wallet = 300000;
        click(wallet.tvNext);
        TestSupport.waitUntil(wallet::isFinishing);
        assertTrue(purchases().has(user.uuid, "training-sales"));
        // 300000 − 250000 = 50000, both on the server and in the preferences.
        assertEquals(50000, user.wallet);
        assertEquals("50000", pref.getwallet());
        // A wallet payment closes the open training page and starts a fresh one for the same uuid,
        // which shows it bought.
        assertTrue(page.isFinishing());
        assertEquals("training-sales", started(wallet, Act_Training_Single.class).getStringExtra("product_uuid"));
        assertEquals("پرداخت شده", trainingPage("training-sales").frg_training.tv_price.getText().toString());
    }

    @Test
    public void myTrainingsListsTheBoughtTrainings() {
        // Buying one course of the budget training is enough for that training to appear in my
        // trainings.
        purchases().add(user.uuid, "course-budget-1");
        Act_MyTrains screen = open(Act_MyTrains.class);
        TestSupport.waitUntil(() -> screen.listinfo.size() == 1);
        assertEquals("training-budget", screen.listinfo.get(0).getUuid());
        assertEquals(1, count(screen.rvList));
    }

    @Test
    public void anEndedSessionLogsOut() {
        // With the user blocked, the training page finishes, starts Splash and clears the login
        // flag.
        state.blockUser(user.uuid, true);
        Act_Training_Single screen = open(Act_Training_Single.class, "product_uuid", "training-sales");
        TestSupport.waitUntil(screen::isFinishing);
        started(screen, Splash.class);
        assertFalse(pref.isLoggedIn());
    }
}
