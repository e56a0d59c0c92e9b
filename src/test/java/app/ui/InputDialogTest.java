/*
 * Opens the shared input dialog with text arguments and a listener, types into its edit text, and
 * taps the right button. The listener stores what it receives in a one-element array, so the check
 * after the click sees what ok was given.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import tw.com.ixralor.R;
import tw.com.ixralor.utils.DialogUtils;
import tw.com.ixralor.view.aTest.Atest;

/** The shared input dialog hands the text typed in it to its listener on confirm. */
@RunWith(RobolectricTestRunner.class)
public class InputDialogTest {

    @Test
    public void confirmHandsTheTypedTextToTheListener() {
        Activity activity = Robolectric.buildActivity(Atest.class).setup().get();
        String[] typed = {null};
        DialogUtils.showInputOkCancleDialog(activity, "", "履歷名稱", "取消", "確定", new DialogUtils.InputDialogListener() {
            @Override
            public void ok(String text) {
                typed[0] = text;
            }

            @Override
            public void cancel() {
            }
        }, true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editText)).setText("業務履歷");
        // The right button is expected to be the confirm one, matching the order of the labels
        // passed above.
        dialog.findViewById(R.id.btn_right).performClick();

        assertEquals("業務履歷", typed[0]);
    }
}
