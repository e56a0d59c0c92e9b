/*
 * Handles the two buttons of the job-apply-record list: type 0 announces a switch to job search
 * inside the app and closes the list, and type 1 reloads the records.
 */
package tw.com.ixralor.view.account.subPage.jobApplyRecord;

import android.content.Intent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class JobApplyRecordActivityClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Kept as Object and cast on each click, so a value that is not a JobApplyRecordActivity fails
     * with ClassCastException only when clicked.
     */
    public final Object activity;


    // type 0 broadcasts "intentJob" and closes the screen, type 1 reloads the records
    @Override
    public final void onClick(View it){
        switch (type) {
            case 0:
                Intent intent = new Intent();
                intent.setAction("intentJob");
                // A local broadcast stays inside the app process; receivers registered for
                // "intentJob" get it before the screen finishes.
                LocalBroadcastManager.getInstance(((JobApplyRecordActivity) activity)).sendBroadcast(intent);
                JobApplyRecordActivity.closeWithAnimation((JobApplyRecordActivity) activity);
                break;
            case 1:
                JobApplyRecordActivity.getViewModelOf((JobApplyRecordActivity) activity).loadRecords();
                break;
            default:
                // throw null raises a NullPointerException for any type other than 0 or 1.
                throw null;
        }
    }

    public JobApplyRecordActivityClickListener(int type, Object activity) {
        this.type = type;
        this.activity = activity;
    }
}
