/*
 * Click action that passes its stored text to the activity's sendEmail method when the bound view
 * is tapped.
 */
package app.jobdetail.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.view.View;

import tw.com.ixralor.view.jobDetail.JobDetailActivity;

public final class KeywordSearchAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final JobDetailActivity activity;
    public final String text;

    public KeywordSearchAction(JobDetailActivity jobDetailActivity, String str) {
        super(1);
        this.activity = jobDetailActivity;
        this.text = str;
    }

    @Override
    public Unit invoke(View view) {
        if (view != null) {
            // The text captured at construction is used on every tap; it is not read again from
            // the view.
            this.activity.sendEmail(this.text);
            return Unit.INSTANCE;
        }
        // A null view makes this Kotlin check throw, so the throw null is never reached.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
        throw null;
    }
}
