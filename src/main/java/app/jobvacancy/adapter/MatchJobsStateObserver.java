/*
 * Lifecycle observer that turns the integer match-jobs status into screen state. It shows the
 * loading shimmer, shows the job list, or fills one shared empty panel (image, description, button
 * text and button action) for no matches or for a failure. Every branch except loading hides the
 * shimmer first. In the failure case, DialogHelper.isActivityNetworkActive picks the panel: a true
 * result offers a reload, and a false result offers Wi-Fi settings.
 */
package app.jobvacancy.adapter;

import android.view.View;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.ids.ViewIds;
import app.ui.permission.DialogHelper;


import tw.com.ixralor.R;
import tw.com.ixralor.view.account.subPage.matchJobs.MatchJobsActivity;

public final class MatchJobsStateObserver<T> implements Observer {
    public final MatchJobsActivity activity;

    public MatchJobsStateObserver(MatchJobsActivity matchJobsActivity) {
        this.activity = matchJobsActivity;
    }

    // 201: loading, 202: jobs found, 203: no matching jobs, 204: loading failed
    @Override
    public void onChanged(Object o) {
        Integer num = (Integer) o;
        // The checks run 201, 202, 203, 204 in order. Null or any other code falls through to the
        // return and changes nothing.
        if (num == null || num.intValue() != 201) {
            if (num == null || num.intValue() != 202) {
                if (num == null || num.intValue() != 203) {
                    if (num == null || num.intValue() != 204) {
                        return;
                    }
                    MatchJobsActivity.access$hideShimmer(this.activity);
                    // This branch shows the empty panel but does not hide the list container.
                    // setOnClickListener replaces the button's previous listener, so only the
                    // latest branch's action applies.
                    if (DialogHelper.isActivityNetworkActive(this.activity)) {
                        MatchJobsActivity matchJobsActivity = this.activity;
                        ConstraintLayout constraintLayout = (ConstraintLayout) matchJobsActivity._$_findCachedViewById(ViewIds.consLayoutNoMatchJobs);
                        Intrinsics.checkNotNullExpressionValue(constraintLayout, "consLayoutNoMatchJobs");
                        constraintLayout.setVisibility(View.VISIBLE);
                        ((ImageView) matchJobsActivity._$_findCachedViewById(ViewIds.imageNoMatchJobs)).setImageResource(R.drawable.illustration_database_shutdown);
                        TextView textView = (TextView) matchJobsActivity._$_findCachedViewById(ViewIds.textDescription);
                        Intrinsics.checkNotNullExpressionValue(textView, "textDescription");
                        textView.setText(matchJobsActivity.getString(R.string.networkConnectFailedPleaseTryAgain));
                        Button button = (Button) matchJobsActivity._$_findCachedViewById(ViewIds.btnNoData);
                        Intrinsics.checkNotNullExpressionValue(button, "btnNoData");
                        button.setText(matchJobsActivity.getString(R.string.reload));
                        ((Button) matchJobsActivity._$_findCachedViewById(ViewIds.btnNoData)).setOnClickListener(new RetryClickListener(matchJobsActivity));
                        return;
                    }
                    MatchJobsActivity matchJobsActivity2 = this.activity;
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) matchJobsActivity2._$_findCachedViewById(ViewIds.consLayoutNoMatchJobs);
                    Intrinsics.checkNotNullExpressionValue(constraintLayout2, "consLayoutNoMatchJobs");
                    constraintLayout2.setVisibility(View.VISIBLE);
                    ((ImageView) matchJobsActivity2._$_findCachedViewById(ViewIds.imageNoMatchJobs)).setImageResource(R.drawable.illustration_interrupt_network);
                    TextView textView2 = (TextView) matchJobsActivity2._$_findCachedViewById(ViewIds.textDescription);
                    Intrinsics.checkNotNullExpressionValue(textView2, "textDescription");
                    textView2.setText(matchJobsActivity2.getString(R.string.networkConnectFailedPleaseCheckNetWork));
                    Button button2 = (Button) matchJobsActivity2._$_findCachedViewById(ViewIds.btnNoData);
                    Intrinsics.checkNotNullExpressionValue(button2, "btnNoData");
                    button2.setText(matchJobsActivity2.getString(R.string.setNetWork));
                    ((Button) matchJobsActivity2._$_findCachedViewById(ViewIds.btnNoData)).setOnClickListener(new OpenWifiSettingsClickListener(matchJobsActivity2));
                    return;
                }
                MatchJobsActivity matchJobsActivity3 = this.activity;
                MatchJobsActivity.access$hideShimmer(matchJobsActivity3);
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) matchJobsActivity3._$_findCachedViewById(ViewIds.consLayoutMatchJobs);
                Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "consLayoutMatchJobs");
                // The list and the empty panel are kept
                // mutually exclusive here and in the 202 branch.
                coordinatorLayout.setVisibility(View.GONE);
                ConstraintLayout constraintLayout3 = (ConstraintLayout) matchJobsActivity3._$_findCachedViewById(ViewIds.consLayoutNoMatchJobs);
                Intrinsics.checkNotNullExpressionValue(constraintLayout3, "consLayoutNoMatchJobs");
                constraintLayout3.setVisibility(View.VISIBLE);
                ((ImageView) matchJobsActivity3._$_findCachedViewById(ViewIds.imageNoMatchJobs)).setImageResource(R.drawable.illustration_match);
                TextView textView3 = (TextView) matchJobsActivity3._$_findCachedViewById(ViewIds.textDescription);
                Intrinsics.checkNotNullExpressionValue(textView3, "textDescription");
                textView3.setText(matchJobsActivity3.getString(R.string.matchJobsEmpty));
                Button button3 = (Button) matchJobsActivity3._$_findCachedViewById(ViewIds.btnNoData);
                Intrinsics.checkNotNullExpressionValue(button3, "btnNoData");
                button3.setText(matchJobsActivity3.getString(R.string.goToFindJob));
                ((Button) matchJobsActivity3._$_findCachedViewById(ViewIds.btnNoData)).setOnClickListener(new BackToJobsClickListener(matchJobsActivity3));
            } else {
                // Jobs found: the list is shown and the empty panel is hidden. The panel's image,
                // text and button keep whatever values they last had.
                MatchJobsActivity matchJobsActivity4 = this.activity;
                MatchJobsActivity.access$hideShimmer(matchJobsActivity4);
                CoordinatorLayout coordinatorLayout2 = (CoordinatorLayout) matchJobsActivity4._$_findCachedViewById(ViewIds.consLayoutMatchJobs);
                Intrinsics.checkNotNullExpressionValue(coordinatorLayout2, "consLayoutMatchJobs");
                coordinatorLayout2.setVisibility(View.VISIBLE);
                ConstraintLayout constraintLayout4 = (ConstraintLayout) matchJobsActivity4._$_findCachedViewById(ViewIds.consLayoutNoMatchJobs);
                Intrinsics.checkNotNullExpressionValue(constraintLayout4, "consLayoutNoMatchJobs");
                constraintLayout4.setVisibility(View.GONE);
            }
        } else {
            // Loading only shows the shimmer. The visibility of the list and the empty panel is
            // left as it was.
            MatchJobsActivity.access$showShimmer(this.activity);
        }
    }
}
