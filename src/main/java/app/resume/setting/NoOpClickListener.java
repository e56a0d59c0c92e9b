package app.resume.setting;

import android.view.View;

/**
 * 空點擊事件
 */
public final class NoOpClickListener implements View.OnClickListener {
    /**
     * One shared instance is enough since it holds no state. Setting it makes a view clickable
     * without doing anything.
     */
    public static final NoOpClickListener instance = new NoOpClickListener();

    @Override
    public final void onClick(View it) {
    }
}
