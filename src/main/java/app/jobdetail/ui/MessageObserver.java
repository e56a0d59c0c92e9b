/*
 * Shows each message posted to the observed LiveData as a blue toast through the activity's alert
 * helper.
 */
package app.jobdetail.ui;

import androidx.lifecycle.Observer;

import app.ui.toast.CustomToast;

import tw.com.ixralor.view.jobDetail.JobDetailActivity;

public final class MessageObserver<T> implements Observer {
    public final JobDetailActivity activity;

    public MessageObserver(JobDetailActivity jobDetailActivity) {
        this.activity = jobDetailActivity;
    }

    @Override
    public void onChanged(Object o) {
        String str = (String) o;
        CustomToast alertHelperFor = this.activity.getAlertHelper();
        JobDetailActivity jobDetailActivity = this.activity;
        // A null message is replaced with an empty string, so the toast call never receives null.
        if (str == null) {
            str = "";
        }
        alertHelperFor.showBlueToast(jobDetailActivity, str);
    }
}
