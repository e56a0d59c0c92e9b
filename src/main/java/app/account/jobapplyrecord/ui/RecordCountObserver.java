/*
 * Writes the total record count into the count text view using a format string given at
 * construction, which ViewStateObserver reads from a string resource.
 */
package app.account.jobapplyrecord.ui;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.ids.ViewIds;

import tw.com.ixralor.view.account.subPage.jobApplyRecord.JobApplyRecordActivity;

public final class RecordCountObserver<T> implements Observer {
    public final JobApplyRecordActivity activity;
    public final String titleFormat;

    @Override
    public void onChanged(Object o) {
        Integer count = (Integer) o;
        TextView view = (TextView) activity.getCachedView(ViewIds.recordCountText);
        // The text is rebuilt on every change; for example, a count of 12 is substituted into the
        // format's placeholder.
        view.setText(String.format(titleFormat, count));
    }

    public RecordCountObserver(JobApplyRecordActivity activity, String titleFormat) {
        this.activity = activity;
        this.titleFormat = titleFormat;
    }
}
