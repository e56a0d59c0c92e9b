/*
 * Collects dialog texts and listeners in public fields, then builds and shows an AlertDialog from
 * them in one step.
 */
package zq;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/** A two-button confirm dialog: title, message, confirm and cancel texts and listeners set before show(). */
public final class ConfirmDialog {
    private final Context context;
    public String title = "";
    public String message = "";
    public String confirmText = "";
    public DialogInterface.OnClickListener confirmListener;
    public String cancelText = "";
    public DialogInterface.OnClickListener cancelListener;

    public ConfirmDialog(Context context) {
        this.context = context;
    }

    /**
     * Reads the fields at call time, so changes made after show() do not reach the shown dialog. A
     * null listener just closes the dialog.
     */
    public AlertDialog show() {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(confirmText, confirmListener)
                .setNegativeButton(cancelText, cancelListener)
                .show();
    }
}
