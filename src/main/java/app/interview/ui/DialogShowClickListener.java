/*
 * On click, shows the dialog held by the observer's activity, and does nothing if that dialog is
 * null.
 */
package app.interview.ui;

import android.app.Dialog;
import android.view.View;

public final class DialogShowClickListener implements View.OnClickListener {
    public final RejectInterviewObserver host;

    public DialogShowClickListener(RejectInterviewObserver host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        // The dialog is fetched at click time, so one created after this listener is still shown.
        Dialog dialog = host.getActivity().getDialog();
        if (dialog != null) {
            dialog.show();
        }
    }
}
