/*
 * Colours the dialog's buttons from R.color.colorPrimary at show time.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import tw.com.ixralor.R;

/** Gives a shown two-button dialog's buttons the theme colour, as AlertDialogBuilder's dialogs have. */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    private final Context context;
    private final AlertDialog dialog;

    public DialogShowListener(Context context, AlertDialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface di) {
        int theme = ContextCompat.getColor(context, R.color.colorPrimary);
        // getButton returns null before the dialog is shown and for a button the dialog lacks, so
        // the colours are set here, and each button is checked for null.
        Button positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (positive != null) {
            positive.setTextColor(theme);
        }
        Button negative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (negative != null) {
            negative.setTextColor(theme);
        }
    }
}
