package tw.com.ixralor.view.bearFastApply.customView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tw.com.ixralor.R;

/** The fast-apply input cell: a password title masks the field and its eye toggles it; typing is kept as the cell's value and tells the host. */
@RunWith(RobolectricTestRunner.class)
public class BFAResumeCellInputTest {

    @Test
    public void passwordCellMasksTogglesAndKeepsTypedValue() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BFAResumeCellInput cell = new BFAResumeCellInput(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.resumeCell4Title, "設定密碼").addAttribute(R.attr.resumeCell1Hint, "請輸入密碼").build());
        int[] changes = {0};
        cell.setInterface(() -> changes[0]++);

        assertEquals(View.VISIBLE, cell.binding.iconImage.getVisibility());
        assertTrue(cell.binding.inputEdit.getTransformationMethod() instanceof PasswordTransformationMethod);
        cell.binding.iconImage.performClick();
        assertNull(cell.binding.inputEdit.getTransformationMethod());

        changes[0] = 0; // the toggle sets the text again, which the host also hears
        cell.binding.inputEdit.setText("abc123");
        assertEquals("abc123", cell.getValue());
        assertEquals(1, changes[0]);
    }
}
