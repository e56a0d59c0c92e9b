/*
 * Click action that sends the user to login through the activity's goLogin, whatever view it is
 * attached to.
 */
package app.jobdetail.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.view.View;

import tw.com.ixralor.view.jobDetail.JobDetailActivity;

public final class ViewClickAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final JobDetailActivity activity;

    public ViewClickAction(JobDetailActivity jobDetailActivity) {
        super(1);
        this.activity = jobDetailActivity;
    }

    @Override
    public Unit invoke(View view) {
        if (view != null) {
            this.activity.goLogin();
            return Unit.INSTANCE;
        }
        // A null view makes this Kotlin check throw; the throw null after it is never reached.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
        throw null;
    }
}
