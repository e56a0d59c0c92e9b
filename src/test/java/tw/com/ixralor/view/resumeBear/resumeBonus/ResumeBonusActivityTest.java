/*
 * Opens the bonus page for resume 1 as a signed-in member, waits until its item list has loaded,
 * then lays out the intro list and taps its last entry. The tap has to start the big input page
 * for a result, carrying the English intro type and the english_intro field name.
 */
package tw.com.ixralor.view.resumeBear.resumeBonus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.inquiry.InquiryMember;

import intro.IntroType;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tw.com.ixralor.R;
import tw.com.ixralor.view.resumeBear.utlis.BigInputActivity;

/** The bonus page lists what the resume can still add from the stub server; the English intro opens its input. */
@RunWith(RobolectricTestRunner.class)
public class ResumeBonusActivityTest {
    /**
     * Polls the condition up to 100 times, sleeping 50 ms and then running the main looper's
     * queued tasks each round, so callbacks posted to the main thread get a chance to run; after
     * about 5 s it asserts the condition, failing the test if it never held.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void opensTheEnglishIntro() throws Exception {
        InquiryMember.signIn();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ResumeBonusActivity.class).putExtra("resumeId", "1");
        ResumeBonusActivity activity = Robolectric.buildActivity(ResumeBonusActivity.class, open).setup().get();
        RecyclerView intros = activity.findViewById(R.id.resumeBonusIntroList);
        RecyclerView items = activity.findViewById(R.id.resumeBonusList);
        waitFor(() -> items.getAdapter().getItemCount() > 0);

        // A RecyclerView makes no child views until it is measured and laid out; with 1000 px of
        // height, the last child index matches the last adapter position only while every intro
        // fits.
        intros.measure(0, 0);
        intros.layout(0, 0, 1080, 1000);
        TextView english = (TextView) intros.getChildAt(intros.getAdapter().getItemCount() - 1);
        assertEquals("英文自傳", english.getText().toString());
        assertTrue(english.performClick());
        Intent input = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(BigInputActivity.class.getName(), input.getComponent().getClassName());
        assertEquals(IntroType.ENGLISH, input.getSerializableExtra("introType"));
        assertEquals("english_intro", input.getStringExtra("fieldName"));
    }
}
