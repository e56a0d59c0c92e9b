package tw.com.ixralor.utils.menus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import menu.MenuType;
import tw.com.ixralor.R;
import tw.com.ixralor.model.services.JsonServiceTest;

/**
 * The two-list menu opens the downloaded menu's job types on the first group with the given pick, counts
 * picks against maxSel, and OK returns them.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilsMenuTwoActivityTest {

    @Test
    public void picksStopAtTheLimitAndComeBackOnOk() throws Exception {
        JsonServiceTest.menu();
        Intent intent = new Intent().putExtra("title", "Job type").putExtra("fieldName", "job_type")
                .putExtra("maxSel", 2).putExtra("hasAll", true).putExtra("value", "J01").putExtra("text", "軟體工程師")
                .putExtra(MenuType.class.getName(), MenuType.JOB_TYPE.ordinal());
        UtilsMenuTwoActivity activity = Robolectric.buildActivity(UtilsMenuTwoActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView entries = activity.findViewById(R.id.rvUtilsMenuTwoSub);
        assertEquals(2, entries.getAdapter().getItemCount());
        tap(entries, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("確定 2/2", ((Button) activity.findViewById(R.id.buttonUtilsMenuTwoButtonOk)).getText().toString());

        activity.findViewById(R.id.buttonUtilsMenuTwoButtonOk).performClick();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("job_type", shadow.getResultIntent().getStringExtra("fieldName"));
        assertEquals(2, shadow.getResultIntent().getStringExtra("value").split(",").length);
    }

    private static void tap(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
