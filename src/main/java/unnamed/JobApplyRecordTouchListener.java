/*
 * Touch listener that gives two buttons on the job-apply-record screen a pressed look. On
 * ACTION_DOWN it calls the activity's colour helper with true, and on ACTION_UP or ACTION_CANCEL
 * with false, so the colour resets whether the finger lifts or the gesture is taken away. Kind 0
 * drives applyDeleteColorFor and kind 1 drives applyOnlineInquiryColorFor. Every handled kind
 * returns false, leaving the event unconsumed so the view's own click handling still runs.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import tw.com.ixralor.view.account.subPage.jobApplyRecordContent.JobApplyRecordContentActivity;

public final class JobApplyRecordTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object activity;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                // The Kotlin intrinsic throws for a null event before getAction is read.
                Intrinsics.checkNotNullExpressionValue(motionEvent, "event");
                int action = motionEvent.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    // Moves and any other actions leave the colour as it is.
                    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        JobApplyRecordContentActivity.applyDeleteColorFor(
                                (JobApplyRecordContentActivity)this.activity, false);
                        return false;
                    } else {
                        return false;
                    }
                } else {
                    JobApplyRecordContentActivity.applyDeleteColorFor(
                            (JobApplyRecordContentActivity)this.activity, true);
                    return false;
                }

            case 1:
                Intrinsics.checkNotNullExpressionValue(motionEvent, "event");
                int action2 = motionEvent.getAction();
                if (action2 != MotionEvent.ACTION_DOWN) {
                    if (action2 == MotionEvent.ACTION_UP || action2 == MotionEvent.ACTION_CANCEL) {
                        JobApplyRecordContentActivity.applyOnlineInquiryColorFor(
                                (JobApplyRecordContentActivity)this.activity, false);
                        return false;
                    } else {
                        return false;
                    }
                } else {
                    JobApplyRecordContentActivity.applyOnlineInquiryColorFor(
                            (JobApplyRecordContentActivity)this.activity, true);
                    return false;
                }

            default:
                // Any kind other than 0 or 1 throws NullPointerException on the first touch.
                throw null;
        }
    }

    public JobApplyRecordTouchListener(int i, Object obj) {
        this.kind = i;
        this.activity = obj;
    }
}
