package app.resume.center;

import android.content.res.ColorStateList;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import app.ids.ViewIds;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import tw.com.ixralor.R;
import tw.com.ixralor.view.resumeCenter.WebResumeCenterActivity;

/**
 * 前進履歷中心觸碰事件
 */
public final class ResumeButtonTouchListener implements View.OnTouchListener {

    public final WebResumeCenterActivity activity;

    public ResumeButtonTouchListener(WebResumeCenterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // DOWN shows the pressed tint and UP restores the primary tint. CANCEL also restores it,
        // so a gesture the parent takes over does not leave the button looking pressed. MOVE and
        // other actions keep the current tint.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                AppCompatButton webResumeBtn = (AppCompatButton) activity.findCachedView(ViewIds.webResumeBtn);
                Intrinsics.checkNotNullExpressionValue(webResumeBtn, "webResumeBtn");
                webResumeBtn.setSupportBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.colorChatSendOnPress)));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                AppCompatButton webResumeBtn2 = (AppCompatButton) activity.findCachedView(ViewIds.webResumeBtn);
                Intrinsics.checkNotNullExpressionValue(webResumeBtn2, "webResumeBtn");
                webResumeBtn2.setSupportBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.colorPrimary)));
                break;
        }
        // Returning false leaves the event unconsumed, so the button's click listener still fires.
        return false;
    }
}
