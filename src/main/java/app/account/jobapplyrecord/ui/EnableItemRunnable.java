/*
 * Re-enables a record row once the delay set in RecordViewHolder.disableTemporarily has passed, so
 * the row accepts taps again.
 */
package app.account.jobapplyrecord.ui;

import android.view.View;

public final class EnableItemRunnable implements Runnable {
    public final RecordViewHolder holder;

    public EnableItemRunnable(RecordViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        View itemView = holder.itemView;
        itemView.setEnabled(true);
    }
}
