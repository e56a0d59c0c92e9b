/*
 * On click, shows the dialog that getDialog returns on the observer's getActivity result, and does
 * nothing when that dialog is null.
 */
package app.interview.ui;

import android.app.Dialog;
import android.view.View;

public final class SheetShowClickListener implements View.OnClickListener {
    public final CancelInterviewObserver sheet;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Dialog dialog = this.sheet.getActivity().getDialog();
        if (dialog != null) {
            dialog.show();
        }
    }

    public SheetShowClickListener(CancelInterviewObserver cancelInterviewObserver) {
        this.sheet = cancelInterviewObserver;
    }
}
