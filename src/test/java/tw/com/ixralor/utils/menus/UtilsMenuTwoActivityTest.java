package tw.com.ixralor.utils.menus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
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

/**
 * The two-list menu opens the saved menu's job types on the first group with the given pick, keeps
 * picks at maxSel, and OK returns them.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilsMenuTwoActivityTest {

    @Test
    public void picksStopAtTheLimitAndComeBackOnOk() {
        RuntimeEnvironment.getApplication().getSharedPreferences("JsonLocalDataSource", Context.MODE_PRIVATE).edit().putString("JsonMenu",
                "{\"job_type\":[{\"value\":\"1\",\"text\":\"Shop\",\"list\":[{\"value\":\"101\",\"text\":\"Clerk\"},"
                        + "{\"value\":\"102\",\"text\":\"Cashier\"},{\"value\":\"103\",\"text\":\"Buyer\"}]}]}").commit();
        Intent intent = new Intent().putExtra("title", "Job type").putExtra("fieldName", "job_type")
                .putExtra("maxSel", 2).putExtra("hasAll", true).putExtra("value", "101").putExtra("text", "Clerk")
                .putExtra(MenuType.class.getName(), MenuType.JOB_TYPE.ordinal());
        UtilsMenuTwoActivity activity = Robolectric.buildActivity(UtilsMenuTwoActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView entries = activity.findViewById(R.id.rvUtilsMenuTwoSub);
        assertEquals(3, entries.getAdapter().getItemCount());
        tap(entries, 1);
        tap(entries, 2);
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
