/*
 * Reacts to the soft keyboard on the interview reject screen. When it shows, the bottom layout is
 * hidden and the limit label turns primary if the typed count already equals the limit. When it
 * hides, the bottom layout comes back and both the count and limit labels return to the default
 * color.
 */
package app.interview.ui;

import kotlin.jvm.internal.Ref;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ids.ViewIds;
import app.ui.keyboard.KeyboardVisibilityDetector;

import tw.com.ixralor.view.onlineInquiry.chat.interview.InterviewRejectActivity;

// 注意鍵盤出現後才看是什麼顏色
public final class BottomLayoutCallback implements KeyboardVisibilityDetector.KeyboardListener {
    public final InterviewRejectActivity activity;
    /**
     * element must hold the limit as a numeric String; anything else fails the cast, and
     * non-digits make parseInt throw.
     */
    public final Ref.ObjectRef limit;

    public BottomLayoutCallback(InterviewRejectActivity activity, Ref.ObjectRef limit) {
        this.activity = activity;
        this.limit = limit;
    }

    @Override
    public boolean onKeyboardShown() {
        ((ConstraintLayout) activity.findCachedViewById(ViewIds.bottomLayout)).setVisibility(View.GONE);
        TextView countText = (TextView) activity.findCachedViewById(ViewIds.countText);
        // Parses the count back out of countText, so that view must hold a plain integer, as
        // CharacterCountWatcher writes it.
        int length = Integer.parseInt(countText.getText().toString());
        if (length == Integer.parseInt((String) limit.element)) {
            activity.setTextColorToPrimary((TextView) activity.findCachedViewById(ViewIds.limiteLabel));
        }
        return true;
    }

    @Override
    public void onKeyboardHidden() {
        // The Handler is bound to the calling thread's Looper, so the restore runs on a later pass
        // of that loop rather than inside the hide callback.
        new Handler().post(() -> {
            ((ConstraintLayout) activity.findCachedViewById(ViewIds.bottomLayout)).setVisibility(View.VISIBLE);
            activity.setTextColorToDefault((TextView) activity.findCachedViewById(ViewIds.countText));
            activity.setTextColorToDefault((TextView) activity.findCachedViewById(ViewIds.limiteLabel));
        });
    }
}
