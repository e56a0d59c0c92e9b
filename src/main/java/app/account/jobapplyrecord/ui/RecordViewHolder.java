/*
 * Holds one record row and gives its click listeners three helpers: one briefly disables the row
 * against repeated taps, one opens the record's detail screen for a result, and one sets text
 * colors from resources.
 */
package app.account.jobapplyrecord.ui;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import tw.com.ixralor.R;
import tw.com.ixralor.view.account.subPage.jobApplyRecord.JobApplyRecordActivity;
import tw.com.ixralor.view.account.subPage.jobApplyRecordContent.JobApplyRecordContentActivity;

/**
 * 工作應徵項目
 */
public final class RecordViewHolder extends RecyclerView.ViewHolder {

    /**
     * Created on the thread that constructs the holder, which for RecyclerView is the main thread,
     * so the delayed re-enable runs there.
     */
    public Handler handler = new Handler();

    public RecordViewHolder(View view) {
        super(view);
    }

    // Disables the item for half a second so repeated taps are ignored.
    public static final void disableTemporarily(RecordViewHolder holder) {
        View itemView = holder.itemView;
        itemView.setEnabled(false);
        holder.handler.postDelayed(new EnableItemRunnable(holder), 500L);
    }

    /**
     * 查看應徵的工作
     */
    public static final void openRecordContent(RecordViewHolder holder, String applyID, JobApplyRecordActivity activity) {
        Intent intent = new Intent(activity, JobApplyRecordContentActivity.class);
        intent.putExtra("applyID", applyID);
        // The result comes back to the activity's onActivityResult under request code 301; the
        // slide-in transition is applied right after starting.
        activity.startActivityForResult(intent, 301);
        activity.overridePendingTransition(R.anim.right_in, R.anim.no_change);
    }

    public final void setTextColorRes(TextView view, int colorId) {
        view.setTextColor(ContextCompat.getColor(view.getContext(), colorId));
    }
}
