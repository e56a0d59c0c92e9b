/*
 * Opens the web resume center screen from the match subscription activity by passing the intent to
 * DialogHelper.intentToActivityBottomIn. It then calls DialogHelper.avoidDoubleClick on the tapped
 * view.
 */
package account.matchSubscription.ui;

import android.content.Intent;
import android.view.View;

import app.ui.permission.DialogHelper;

import tw.com.ixralor.view.account.subPage.matchSubscription.MatchSubscriptionActivity;
import tw.com.ixralor.view.resumeCenter.WebResumeCenterActivity;

/**
 * Function -> MatchSubscriptionActivity
 *
 * Constructor -> MatchSubscriptionActivity
 *
 * Navigate the WebResumeCenterActivity
 * ================================================================
 */
public final class ResumeCenterClickListener implements View.OnClickListener {
    public final MatchSubscriptionActivity activity;

    public ResumeCenterClickListener(MatchSubscriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        // The intent carries no extras, so the resume center screen receives no match data from
        // here.
        Intent intent = new Intent(activity, WebResumeCenterActivity.class);
        DialogHelper.intentToActivityBottomIn(
            activity,
            intent
        );
        DialogHelper.avoidDoubleClick(it);
    }
}
