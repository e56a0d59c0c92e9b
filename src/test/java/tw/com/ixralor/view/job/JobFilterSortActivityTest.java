/*
 * Builds the sort screen with "salary" as the current value. It checks that the salary row's mark
 * shows, the default row's mark is hidden, and the salary row's label is shown. It then clicks the
 * job-update row and reads the result Robolectric recorded. That result must carry the new value
 * and echo back the fieldName extra the screen was opened with, so the caller can tell which field
 * changed.
 */
package tw.com.ixralor.view.job;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import tw.com.ixralor.R;

/** The sort menu of the job filters names and marks the current order and hands the picked one back. */
@RunWith(RobolectricTestRunner.class)
public class JobFilterSortActivityTest {
    @Test
    public void pickingAnOrderReturnsItWithTheFieldName() {
        Intent intent = new Intent().putExtra("value", "salary").putExtra("fieldName", "jobSort");
        ActivityController<JobFilterSortActivity> controller =
                Robolectric.buildActivity(JobFilterSortActivity.class, intent).setup();
        JobFilterSortActivity activity = controller.get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivJobFilterSortBySalary).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.ivJobFilterSortDefault).getVisibility());
        assertEquals("薪資", ((TextView) activity.findViewById(R.id.tvJobFilterSortBySalary)).getText().toString());

        // The row click alone sets the result; no confirm button is pressed.
        activity.findViewById(R.id.clJobFilterSortByJobUpdate).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("jobUpdate", result.getStringExtra("value"));
        assertEquals("jobSort", result.getStringExtra("fieldName"));
    }
}
