/*
 * Exercises the personality-tag picker under Robolectric. The test opens it with an intent that
 * already holds one tag (value "3", text "樂觀"), taps a second tag, and confirms. It then checks
 * three things: the first tag starts selected and drawn differently, the counter reads 2 of 6, and
 * the result intent joins the values with commas and the texts with "、".
 */
package tw.com.ixralor.view.resumeBear.resumeProfileInfo.personalityTags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tw.com.ixralor.R;
import tw.com.ixralor.model.services.JsonServiceTest;

/** Picks one more personality tag to the one the profile already has and hands both back. */
@RunWith(RobolectricTestRunner.class)
public class PersonalityTagsActivityTest {

    @Test
    public void picksATagAndHandsTheSelectionBack() throws Exception {
        // Runs before the activity is built, so whatever it prepares is in place when setup reads
        // it.
        JsonServiceTest.menu();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalityTagsActivity.class)
                .putExtra("fieldName", "personalityTags").putExtra("value", "3").putExtra("text", "樂觀");
        PersonalityTagsActivity activity = Robolectric.buildActivity(PersonalityTagsActivity.class, intent).setup().get();
        // Idles the main looper so work posted during setup, such as binding the list rows, runs
        // before any child view is read.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView personality = activity.findViewById(R.id.rvPersonality);
        // The tag passed in as value "3" shows as the first row, already marked selected.
        assertTrue(personality.getChildAt(0).isSelected());
        // The picked tag looks unlike one not picked.
        assertNotEquals(personality.getChildAt(1).getBackground().getCurrent().getConstantState(),
                personality.getChildAt(0).getBackground().getCurrent().getConstantState());
        // Tapping the second row adds a second tag to the one passed in, so the confirm label
        // counts 2.
        personality.getChildAt(1).performClick();
        assertEquals("確定 (2/6)", ((TextView) activity.findViewById(R.id.tvCount)).getText().toString());

        assertTrue(activity.findViewById(R.id.btnConfirm).performClick());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // The tag passed in comes first and the newly picked one second, so the joined value is
        // "3,5" and the joined text is "樂觀、細心".
        assertEquals("3,5", result.getStringExtra("value"));
        assertEquals("樂觀、細心", result.getStringExtra("text"));
    }
}
