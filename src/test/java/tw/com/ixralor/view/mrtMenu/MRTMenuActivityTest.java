package tw.com.ixralor.view.mrtMenu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import tw.com.ixralor.model.services.JsonServiceTest;
import tw.com.ixralor.R;

/** The MRT menu lists the downloaded menu's lines and stations and returns the picked station. */
@RunWith(RobolectricTestRunner.class)
public class MRTMenuActivityTest {

    @Test
    public void pickedStationComesBack() throws Exception {
        JsonServiceTest.menu();
        Intent intent = new Intent().putExtra("title", "MRT").putExtra("fieldName", "Mrt").putExtra("maxSel", 10);
        MRTMenuActivity activity = Robolectric.buildActivity(MRTMenuActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView lines = activity.findViewById(R.id.rvMrtList);
        assertEquals(2, lines.getAdapter().getItemCount());
        lines.measure(0, 0);
        lines.layout(0, 0, 1000, 2000);
        lines.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("確定 (1/10)", activity.getBinding().okBtnTxt.getText().toString());

        activity.findViewById(R.id.okBtnLayout).performClick();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("M01", shadow.getResultIntent().getStringExtra("value"));
        assertEquals("市政府站", shadow.getResultIntent().getStringExtra("text"));
    }
}
