/*
 * Gives one of two send buttons on an ApplyForJobActivity a pressed tint. switchIndex picks the
 * button: 0 for sendBtnBackground and 1 for bottomSendBtnBackground. A down touch sets
 * colorChatSendOnPress as the background tint, and an up or cancel sets it back to colorPrimary.
 * onTouch always returns false, so the button still handles the touch itself.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Action;
import timber.log.Timber;
import android.content.res.ColorStateList;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.ids.ViewIds;
import tw.com.ixralor.R;
import tw.com.ixralor.view.applyToJob.ApplyForJobActivity;

// Tints the send button background while it is pressed
public final class ApplyJobColorTouchListener implements View.OnTouchListener {
    /**
     * Picks the button in onTouch. Any value other than 0 or 1 reaches the default branch, where
     * throw null raises a NullPointerException on the first touch.
     */
    public final int switchIndex;
    /**
     * Held as Object and cast to ApplyForJobActivity on every use, so a wrong type fails with a
     * ClassCastException only when a touch arrives.
     */
    public final Object activity;

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        AppCompatTextView appCompatTextView;
        int color;
        switch (switchIndex) {
            case 0:
                // Kotlin null check: a null event throws here, before getAction is read.
                Intrinsics.checkNotNullExpressionValue(event, "event");
                Timber.d("event name  " + event.getAction(), new Object[0]);
                int action = event.getAction();
                // ACTION_DOWN switches to the pressed colour.
                if (action == MotionEvent.ACTION_DOWN) {
                    appCompatTextView = (AppCompatTextView) ((ApplyForJobActivity) this.activity)._$_findCachedViewById(ViewIds.sendBtnBackground);
                    Intrinsics.checkNotNullExpressionValue(appCompatTextView,"sendBtnBackground");
                    color = ContextCompat.getColor((ApplyForJobActivity) this.activity, R.color.colorChatSendOnPress);
                } else {
                    // Only ACTION_UP and ACTION_CANCEL restore colorPrimary. Cancel must
                    // be handled too, or a gesture taken over by a parent would leave the pressed
                    // tint on. Moves and other actions keep the current tint.
                    if (!(action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
                        return false;
                    }
                    Timber.d("hello change color up", new Object[0]);
                    appCompatTextView = (AppCompatTextView) ((ApplyForJobActivity) this.activity)._$_findCachedViewById(ViewIds.sendBtnBackground);
                    Intrinsics.checkNotNullExpressionValue(appCompatTextView,"sendBtnBackground");
                    color = ContextCompat.getColor((ApplyForJobActivity) this.activity, R.color.colorPrimary);
                }
                // The tint is a single-colour ColorStateList, so it applies in every view state
                // until the next down, up or cancel replaces it.
                appCompatTextView.setSupportBackgroundTintList(ColorStateList.valueOf(color));
                // Returning false leaves the event unconsumed, so the view's own press and click
                // handling still runs after the tint change.
                return false;
            case 1:
                Intrinsics.checkNotNullExpressionValue(event, "event");
                Timber.d("event name  " + event.getAction(), new Object[0]);
                int action2 = event.getAction();
                // Same steps as case 0 but for the bottom send button, so a change to the colours
                // or actions handled must be made in both branches.
                if (action2 == MotionEvent.ACTION_DOWN) {
                    appCompatTextView = (AppCompatTextView) ((ApplyForJobActivity) this.activity)._$_findCachedViewById(ViewIds.bottomSendBtnBackground);
                    Intrinsics.checkNotNullExpressionValue(appCompatTextView,"bottomSendBtnBackground");
                    color = ContextCompat.getColor((ApplyForJobActivity) this.activity, R.color.colorChatSendOnPress);
                } else {
                    if (!(action2 == MotionEvent.ACTION_UP || action2 == MotionEvent.ACTION_CANCEL)) {
                        return false;
                    }
                    Timber.d("hello change color up", new Object[0]);
                    appCompatTextView = (AppCompatTextView) ((ApplyForJobActivity) this.activity)._$_findCachedViewById(ViewIds.bottomSendBtnBackground);
                    Intrinsics.checkNotNullExpressionValue(appCompatTextView,"bottomSendBtnBackground");
                    color = ContextCompat.getColor((ApplyForJobActivity) this.activity, R.color.colorPrimary);
                }
                appCompatTextView.setSupportBackgroundTintList(ColorStateList.valueOf(color));
                return false;
            default:
                throw null;
        }
    }

    public ApplyJobColorTouchListener(int switchIndex, Object activity) {
        this.switchIndex = switchIndex;
        this.activity = activity;
    }

}
