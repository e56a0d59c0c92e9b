/*
 * Opens the advanced filter with an empty search condition and waits until its tag rows are filled
 * from the stub server's menu. One test clicks the first job nature tag and confirms, then reads
 * the condition back from the result intent. The other picks the first pay tag, types a minimum
 * into the salary field and confirms. In both, the picks are made before confirm, because the
 * returned condition is read only from the result that confirm sets.
 */
package tw.com.ixralor.view.job;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.android.flexbox.FlexboxLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import stubserver.StubServer;
import tw.com.ixralor.OldAppMemberTest;
import tw.com.ixralor.R;
import tw.com.ixralor.model.data.requestParameter.pageItem.FindJobVacanciesData;

/** The advanced filter shows the server's menu as tags and returns the picked ones as the search condition. */
@RunWith(RobolectricTestRunner.class)
public class JobFilterActivityTest {
    /**
     * One stub server for the class; both tests wait for their tags to be filled from it.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.shared();
    }

    @Test
    public void pickedTagComesBackInTheSearchCondition() throws Exception {
        Intent intent = new Intent().putExtra("searchCondition", new FindJobVacanciesData());
        JobFilterActivity activity = Robolectric.buildActivity(JobFilterActivity.class, intent).setup().get();
        FlexboxLayout grades = activity.findViewById(R.id.jobNatureFlexboxLayout);
        // Tags appear only after the menu request returns, so the loop polls the layout's child
        // count and idles the looper between tries.
        for (int i = 0; i < 100 && grades.getChildCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, grades.getChildCount());

        grades.getChildAt(0).performClick();
        activity.findViewById(R.id.confirmBtn).performClick();

        ShadowActivity shadow = shadowOf(activity);
        // The keyword test in JobActivityTest sends back the same result code 200 from its search
        // screen.
        assertEquals(200, shadow.getResultCode());
        FindJobVacanciesData condition = (FindJobVacanciesData) shadow.getResultIntent().getSerializableExtra("searchCondition");
        // The first job nature tag's code comes back in the condition's ai field.
        assertEquals("G1", condition.getAi());
    }

    @Test
    public void aMonthlyPayFromTheHintedFieldComesBackInTheSearchCondition() throws Exception {
        Intent intent = new Intent().putExtra("searchCondition", new FindJobVacanciesData());
        JobFilterActivity activity = Robolectric.buildActivity(JobFilterActivity.class, intent).setup().get();
        FlexboxLayout pays = activity.findViewById(R.id.jobSalaryFlexboxLayout);
        for (int i = 0; i < 100 && pays.getChildCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The pay tag is picked before the minimum field is touched and filled.
        OldAppMemberTest.touch(pays.getChildAt(0));
        EditText min = activity.findViewById(R.id.minSalaryText);
        assertEquals("最低薪資", min.getHint().toString());
        OldAppMemberTest.touch(min);
        min.setText("40000");
        OldAppMemberTest.touch(activity.findViewById(R.id.confirmBtn));

        FindJobVacanciesData condition = (FindJobVacanciesData) shadowOf(activity).getResultIntent().getSerializableExtra("searchCondition");
        // The typed minimum comes back unchanged in the ak_min field, as a string.
        assertEquals("40000", condition.getAk_min());
    }
}
