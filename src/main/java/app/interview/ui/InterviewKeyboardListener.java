/*
 * Adjusts the cancellation screen as the soft keyboard appears and disappears. When the keyboard
 * shows, it hides the bottom layout, and it highlights the limit label if the count in countText
 * equals the limit held in maxLength. When the keyboard hides, it brings the bottom layout back
 * and resets the colors of both the count and the label. maxLength is a Ref whose element is read
 * again at each event, so a value stored in it later is picked up at the next event.
 */
package app.interview.ui;

import android.view.View;
import kotlin.jvm.internal.Ref;

import kotlin.jvm.internal.Intrinsics;
import android.os.Handler;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ids.ViewIds;
import app.ui.keyboard.KeyboardVisibilityDetector;
import tw.com.ixralor.view.onlineInquiry.chat.interview.InterviewCancellationActivity;

public final class InterviewKeyboardListener implements KeyboardVisibilityDetector.KeyboardListener {
    public final InterviewCancellationActivity activity;
    /**
     * The element must be a numeric string. A non-numeric or null element makes parseInt throw
     * when the keyboard shows.
     */
    public final Ref.ObjectRef maxLength;

    public InterviewKeyboardListener(InterviewCancellationActivity interviewCancellationActivity, Ref.ObjectRef hVar) {
        this.activity = interviewCancellationActivity;
        this.maxLength = hVar;
    }

    @Override // app.ui.keyboard.KeyboardVisibilityDetector.KeyboardListener
    public boolean onKeyboardShown() {
        ConstraintLayout bottomLayout = (ConstraintLayout) this.activity.findCachedViewById(ViewIds.bottomLayout);
        Intrinsics.checkNotNullExpressionValue(bottomLayout, "bottomLayout");
        bottomLayout.setVisibility(View.GONE);
        TextView countText = (TextView) this.activity.findCachedViewById(ViewIds.countText);
        Intrinsics.checkNotNullExpressionValue(countText, "countText");
        // Both sides are parsed as integers, so countText must hold digits. With a limit of "200",
        // 200 typed characters turn the label to the primary color, and 199 change nothing here.
        if (Integer.parseInt(countText.getText().toString()) == Integer.parseInt((String) this.maxLength.element)) {
            InterviewCancellationActivity interviewCancellationActivity = this.activity;
            TextView limiteLabel = (TextView) interviewCancellationActivity.findCachedViewById(ViewIds.limiteLabel);
            Intrinsics.checkNotNullExpressionValue(limiteLabel, "limiteLabel");
            interviewCancellationActivity.setTextColorToPrimary(limiteLabel);
        }
        return true;
    }

    @Override // app.ui.keyboard.KeyboardVisibilityDetector.KeyboardListener
    public void onKeyboardHidden() {
        // The restore is posted to the current thread's looper instead of running inline, so it
        // runs as a later message and not inside the detector's callback.
        new Handler().post(new Runnable() {
            @Override
            public final void run() {
                ConstraintLayout bottomLayout = (ConstraintLayout) InterviewKeyboardListener.this.activity.findCachedViewById(ViewIds.bottomLayout);
                Intrinsics.checkNotNullExpressionValue(bottomLayout, "bottomLayout");
                bottomLayout.setVisibility(View.VISIBLE);
                InterviewCancellationActivity interviewCancellationActivity = InterviewKeyboardListener.this.activity;
                TextView countText = (TextView) interviewCancellationActivity.findCachedViewById(ViewIds.countText);
                Intrinsics.checkNotNullExpressionValue(countText, "countText");
                // onKeyboardShown only highlights, while this resets both views every time, so
                // hiding the keyboard always clears the highlight.
                interviewCancellationActivity.setTextColorToDefault(countText);
                InterviewCancellationActivity interviewCancellationActivity2 = InterviewKeyboardListener.this.activity;
                TextView limiteLabel = (TextView) interviewCancellationActivity2.findCachedViewById(ViewIds.limiteLabel);
                Intrinsics.checkNotNullExpressionValue(limiteLabel, "limiteLabel");
                interviewCancellationActivity2.setTextColorToDefault(limiteLabel);
            }
        });
    }
}
