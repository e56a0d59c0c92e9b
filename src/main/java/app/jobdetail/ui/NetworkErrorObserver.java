/*
 * Shows the localized network connection failure message as a blue toast each time the observed
 * value changes.
 */
package app.jobdetail.ui;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;

import app.ui.toast.CustomToast;

import tw.com.ixralor.R;
import tw.com.ixralor.view.jobDetail.JobDetailActivity;

public final class NetworkErrorObserver<T> implements Observer {
    public final JobDetailActivity activity;

    public NetworkErrorObserver(JobDetailActivity jobDetailActivity) {
        this.activity = jobDetailActivity;
    }

    @Override
    public void onChanged(Object o) {
        // The cast throws for a value that is not a Boolean. Any Boolean, true or false, leads to
        // the same toast.
        Boolean bool = (Boolean) o;
        CustomToast alertHelperFor = this.activity.getAlertHelper();
        Activity jobDetailActivity = this.activity;
        String string = jobDetailActivity.getString(R.string.networkConnectFailedMessage);
        // getString resolves the resource for the activity's current configuration, including its
        // locale.
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.networkConnectFailedMessage)");
        alertHelperFor.showBlueToast(jobDetailActivity, string);
    }
}
