/*
 * Click listener for the two labels of the cancel sheet, where choice picks the callback: 0 calls
 * onGiveUp and 1 calls onCancel on the sheet's listener. sheet is stored as an Object and cast to
 * InterviewCancelSheet on each click. The listener is read at click time, and when it is null the
 * click does nothing.
 */
package app.interview.ui;

import android.view.View;

public final class SheetChoiceClickListener implements View.OnClickListener {
    public final int choice;
    public final Object sheet;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.choice;
        if (i == 0) {
            InterviewCancelSheet.SheetActionCallback listener = ((InterviewCancelSheet) this.sheet).listener;
            if (listener != null) {
                listener.onGiveUp();
            }
        } else if (i == 1) {
            InterviewCancelSheet.SheetActionCallback listener2 = ((InterviewCancelSheet) this.sheet).listener;
            if (listener2 != null) {
                listener2.onCancel();
            }
        } else {
            throw null;
        }
    }

    public SheetChoiceClickListener(int i, Object obj) {
        this.choice = i;
        this.sheet = obj;
    }
}
