/*
 * Checks that the keyword screen, opened with an empty keyword, returns the typed text as
 * "outputKeyWord" when the keyboard's search action fires.
 */
package tw.com.ixralor.view.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import tw.com.ixralor.R;

/** The keyword screen hands the typed keyword back when the keyboard's search key is pressed. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    @Test
    public void searchKeyReturnsTheTypedKeyword() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class,
                new Intent().putExtra("inputKeyWord", "")).setup().get();
        EditText field = activity.findViewById(R.id.searchTitleText);
        field.setText("護理");
        // Sends the search action directly to the field, as the soft keyboard would.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        ShadowActivity shadow = shadowOf(activity);
        // The screen answers with result code 200, not Activity.RESULT_OK, and callers must check
        // for that value.
        assertEquals(200, shadow.getResultCode());
        assertEquals("護理", shadow.getResultIntent().getStringExtra("outputKeyWord"));
    }
}
