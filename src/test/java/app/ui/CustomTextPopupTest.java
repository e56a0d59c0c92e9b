/*
 * Gives the popup field two options, shows the second option's text, taps the field, and checks
 * the single-choice dialog before picking the first option. The radio buttons' ids match the
 * options' positions, 0 and 1, so checking 0 picks the first option.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.ids.ViewIds;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import tw.com.ixralor.R;
import tw.com.ixralor.model.data.responseData.Data;
import tw.com.ixralor.utils.customView.CustomTextPopup;
import tw.com.ixralor.view.aTest.Atest;

/** The popup field offers its options with the shown one checked and writes the picked text. */
@RunWith(RobolectricTestRunner.class)
public class CustomTextPopupTest {

    @Test
    public void tapOffersTheOptionsWithTheShownOneCheckedAndWritesThePick() {
        Activity activity = Robolectric.buildActivity(Atest.class).setup().get();
        CustomTextPopup field = new CustomTextPopup(activity, Robolectric.buildAttributeSet().build());
        ArrayList<Data> options = new ArrayList<>();
        options.add(new Data("1", "Facebook", false));
        options.add(new Data("2", "LinkedIn", false));
        field.setShowingDialogData(options);
        TextView text = field.findViewById(R.id.tvCustomText);
        // The shown text is what the dialog matches against the options to choose which button
        // starts checked.
        text.setText("LinkedIn");

        text.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        RadioGroup group = dialog.findViewById(ViewIds.picker);
        // An id of 1 is the second option, LinkedIn, the text currently shown.
        assertEquals(1, group.getCheckedRadioButtonId());

        group.check(0);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The written text appears only once the queued main-thread work has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Facebook", text.getText().toString());
    }
}
