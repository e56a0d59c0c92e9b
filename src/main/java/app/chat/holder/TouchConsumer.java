/*
 * Shared touch listener that returns true for every event, so the view it is set on consumes all
 * touches and passes none on.
 */
package app.chat.holder;

import android.view.MotionEvent;
import android.view.View;

// 假如被點到消化事件不往下一個view傳遞
public final class TouchConsumer implements View.OnTouchListener {
    /**
     * Holds no state, so one instance can serve every view.
     */
    public static final TouchConsumer INSTANCE = new TouchConsumer();

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
