/*
 * Builds a vaccine-type selection capped at one pick and attaches it to the activity's content
 * view. Its grid is then laid out so that the first items exist as child views. The change
 * listener records each report as value/text, which lets the test check the sequence of picks and
 * the clear in one list.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tw.com.ixralor.R;
import tw.com.ixralor.utils.customView.CustomSelection;
import tw.com.ixralor.view.aTest.Atest;

/** A single-pick selection: a second pick replaces the first, and clearing reports empty picks. */
@RunWith(RobolectricTestRunner.class)
public class CustomSelectionTest {

    @Test
    public void singlePickReplacesAndClearEmpties() {
        Activity activity = Robolectric.buildActivity(Atest.class).setup().get();
        CustomSelection selection = new CustomSelection(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.cs07MenuType, "vaccine")
                .addAttribute(R.attr.cs06MaxSelection, "1").build());
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(selection, new ViewGroup.LayoutParams(1080, 1920));
        List<String> reports = new ArrayList<>();
        selection.setInterfaceForChange((value, text) -> reports.add(value + "/" + text));
        selection.setupRecycler();
        RecyclerView grid = selection.findViewById(R.id.rvSelection);
        // The grid is measured and laid out by hand at a fixed size. Without this, getChildAt
        // would return null and the clicks below could not be made.
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);

        grid.getChildAt(0).performClick();
        grid.getChildAt(1).performClick();
        assertEquals("1", selection.getValue());
        assertEquals("已接種", selection.getText());

        selection.findViewById(R.id.btnClear).performClick();
        assertEquals("", selection.getValue());
        // The clear reports an empty value and empty text, which is recorded as "/".
        assertEquals(List.of("0/未接種", "1/已接種", "/"), reports);
    }
}
