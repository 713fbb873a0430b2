/*
 * Covers the category and teacher screens. A tapped category opens its single screen with the uuid
 * as product_uuid, and that screen's strip of categories reloads the trainings in place. A teacher
 * row opens the teacher screen with m_uuid. The last test removes the session on the server before
 * opening a category, so the first request fails and the app clears the login and restarts at
 * Splash. Each content check waits on an adapter count or a model list first, because these
 * screens load asynchronously.
 */
package garvidor.companyapp.practicalmanagement.content;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import garvidor.companyapp.practicalmanagement.Base_Partion.Category.Act_Category;
import garvidor.companyapp.practicalmanagement.Base_Partion.Category_SIngle.Act_Category_Single;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Splash;
import garvidor.companyapp.practicalmanagement.Base_Partion.Teachers.Activity.Teacher.Act_MoreTeacher;
import garvidor.companyapp.practicalmanagement.Base_Partion.Teachers.Activity.TeachersSingle.Act_Teachers_Single;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.practicalmanagement.R;
import garvidor.companyapp.practicalmanagement.TestSupport;
import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Categories and teachers, and a session the server no longer knows. */
@RunWith(RobolectricTestRunner.class)
public class CategoryTeacherTest extends ContentTestBase {

    @Test
    public void categoryOpensWithItsTrainingsAndTheStripSwitchesCategory() {
        Act_Category list = open(Act_Category.class);
        // Four categories are listed; row 1 is the one whose uuid is cat-marketing.
        TestSupport.waitUntil(() -> count(list.rvList) == 4);
        // The tap target is the row's background image view.
        click(row(list.rvList, 1).findViewById(R.id.iv_image_background));
        Intent intent = started(list, Act_Category_Single.class);
        assertEquals("cat-marketing", intent.getStringExtra("product_uuid"));

        Act_Category_Single screen = open(Act_Category_Single.class, intent);
        // trainings is the screen's own model list, so waiting on its size keeps the rows from
        // being read before the adapter is filled.
        TestSupport.waitUntil(() -> screen.trainings.size() == 2);
        assertEquals("بازاریابی و فروش", text(screen.tv_title));
        assertEquals(4, count(screen.recyclerCategories));
        // The strip highlights the position of the opened category, 1 here, matching the row
        // tapped in the list.
        assertEquals(1, screen.adapterCategories.selectedPosition);
        assertEquals("اصول فروش حرفه ای", text(row(screen.recyclerTrains, 0).findViewById(R.id.tv_title_item_trains_allTrains)));

        // Tapping position 3 of the strip reloads this same screen rather than starting another;
        // the uuid in the wait confirms the list now belongs to the new category.
        click(row(screen.recyclerCategories, 3).findViewById(R.id.tv_title));
        TestSupport.waitUntil(() -> screen.trainings.size() == 1 && screen.trainings.get(0).getUuid().equals("training-leadership"));
        assertEquals("رهبری و کارآفرینی", text(screen.tv_title));
        click(row(screen.recyclerTrains, 0).findViewById(R.id.cl_item));
        // Training rows pass their uuid under the same product_uuid key.
        assertEquals("training-leadership", started(screen, Act_Training_Single.class).getStringExtra("product_uuid"));
    }

    @Test
    public void teachersListAndATeacherShowsItsTrainings() {
        Act_MoreTeacher list = open(Act_MoreTeacher.class);
        // This screen's list is looked up by id rather than through a field.
        RecyclerView rv = list.findViewById(R.id.rvList);
        TestSupport.waitUntil(() -> count(rv) == 3);
        View first = row(rv, 0);
        assertEquals("دکتر علی احمدی", text(first.findViewById(R.id.tv_name)));
        click(first.findViewById(R.id.cl_root));
        Intent intent = started(list, Act_Teachers_Single.class);
        // Teachers pass their uuid under m_uuid, not product_uuid.
        assertEquals("teacher-ahmadi", intent.getStringExtra("m_uuid"));

        Act_Teachers_Single screen = open(Act_Teachers_Single.class, intent);
        TestSupport.waitUntil(() -> count(screen.rv_list) == 2);
        assertEquals("دکتر علی احمدی", text(screen.tv_name));
        // The course count label shows the number of trainings, 2 for this teacher.
        assertEquals("2 دوره آموزشی", text(screen.tv_count_course));
        // The order of listinfo is checked as the server returns it.
        assertEquals("training-recruitment", screen.listinfo.get(0).getUuid());
        assertEquals("training-leadership", screen.listinfo.get(1).getUuid());
    }

    @Test
    public void categoryOfASessionTheServerEndedLogsOut() {
        State.User user = TestSupport.login(context);
        state.logout(state.sessionsOf(user.uuid).get(0));
        Act_Category_Single screen = open(Act_Category_Single.class, "product_uuid", "cat-hr");
        // The screen finishes itself when its request is rejected, so waiting on that is enough to
        // know the logout ran.
        TestSupport.waitUntil(screen::isFinishing);
        assertFalse(pref.isLoggedIn());
        Intent splash = started(screen, Splash.class);
        // CLEAR_TASK on the Splash intent drops the back stack, so the ended session's screens
        // cannot be returned to.
        assertTrue((splash.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
