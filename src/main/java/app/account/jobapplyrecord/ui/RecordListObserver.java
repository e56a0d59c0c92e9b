/*
 * Pushes a newly delivered record list into the activity's current adapter and redraws the list.
 * The adapter keeps the delivered list object itself rather than a copy.
 */
package app.account.jobapplyrecord.ui;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.ids.ViewIds;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

import tw.com.ixralor.model.data.responseData.JobApplyRecord;
import tw.com.ixralor.view.account.subPage.jobApplyRecord.JobApplyRecordActivity;

public final class RecordListObserver<T> implements Observer {
    public final JobApplyRecordActivity activity;

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(Object o) {
        ArrayList<JobApplyRecord> list = (ArrayList<JobApplyRecord>) o;
        activity.adapter.records = list;
        XRecyclerView view = (XRecyclerView) activity.getCachedView(ViewIds.jobApplyRecordList);
        RecyclerView.Adapter adapter = view.getAdapter();
        // If no adapter is set on the list view yet, only the records field is updated and nothing
        // is redrawn.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public RecordListObserver(JobApplyRecordActivity activity) {
        this.activity = activity;
    }
}
