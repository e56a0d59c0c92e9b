/*
 * Drops clicks that come too soon after the last accepted one, then forwards the accepted clicks
 * to a Kotlin callback. Each instance keeps its own last-click time, so the throttle applies per
 * listener and not across views.
 */
package app.ui.click;

import android.os.SystemClock;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * 防止快速點擊造成重複事件發生
 */
public final class SafeClickListener implements View.OnClickListener {
    public final Function1<View, Unit> onSafeClick;
    /**
     * Time of the last accepted click, from SystemClock.elapsedRealtime(); starts at 0, so the
     * first click passes once the device has been up longer than the interval.
     */
    public long lastClickTime;
    public int intervalMillis;

    /**
     * Bit 1 of defaultMask replaces the given interval with 1000 ms; for example mask 1 with
     * interval 300 gives 1000, and mask 0 keeps 300.
     */
    public SafeClickListener(int intervalMillis, Function1 onSafeCLick, int defaultMask) {
        /*
         * 設定時間條件(未指定時預設1000毫秒)
         */
        if ((defaultMask & 1) != 0) {
            intervalMillis = 1000;
        }

        // A null callback makes Kotlin's parameter check throw before any field is set.
        if (onSafeCLick == null) {
            Intrinsics.checkNotNullParameter(onSafeCLick, "onSafeCLick");
            throw null;
        }

        this.intervalMillis = intervalMillis;
        this.onSafeClick = onSafeCLick;
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            Intrinsics.checkNotNullParameter(v, "v");
            throw null;
        }

        // Rejected clicks leave lastClickTime alone, so the window counts from the last accepted
        // click. With 1000 ms: accepted at 50000, a click at 50400 (diff 400) is dropped, and one
        // at 51200 (diff 1200) fires.
        if ((long) SystemClock.elapsedRealtime() - this.lastClickTime >= (long) this.intervalMillis) {
            //重置上次點擊時間
            this.lastClickTime = SystemClock.elapsedRealtime();
            //執行事件
            this.onSafeClick.invoke(v);
        }
    }
}
