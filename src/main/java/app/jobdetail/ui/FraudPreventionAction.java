/*
 * Click action that opens an in-app WebActivity page. It builds the intent with a fixed URL and a
 * title from the jobPreventFraudSkill string, then starts it through DialogHelper's right-in
 * helper.
 */
package app.jobdetail.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.content.Intent;
import android.view.View;

import app.ui.permission.DialogHelper;

import tw.com.ixralor.R;
import tw.com.ixralor.view.account.subPage.register.WebActivity;
import tw.com.ixralor.view.jobDetail.JobDetailActivity;

public final class FraudPreventionAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final JobDetailActivity activity;

    public FraudPreventionAction(JobDetailActivity jobDetailActivity) {
        super(1);
        this.activity = jobDetailActivity;
    }

    @Override
    public Unit invoke(View view) {
        if (view != null) {
            Intent intent = new Intent(this.activity, WebActivity.class);
            WebActivity.getUrlKey();
            // If the URL manager's urls value is null, this throws instead of opening the page,
            // even though the URL passed below is fixed.
            if (this.activity.getViewModel().urlManager.urls != null) {
                intent.putExtra("URL", "https://www.careers.example/16013");
                intent.putExtra("title", this.activity.getString(R.string.jobPreventFraudSkill));
                DialogHelper.intentToActivityRightIn(this.activity, intent);
                return Unit.INSTANCE;
            } else {
                throw null;
            }
        } else {
            // A null view makes this Kotlin check throw; the throw null after it is never reached.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
            throw null;
        }
    }
}
