/*
 * Colours text like ForegroundColorSpan and also turns off underlining in the paint it is drawn
 * with.
 */
package tw.com.ixralor.utils;

import androidx.annotation.NonNull;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;

public class NoLineClickSpan extends ForegroundColorSpan {

    private int mColor;

    public NoLineClickSpan(int color) {
        super(color);
        this.mColor = color;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint paint) {
        paint.setColor(mColor);
        paint.setUnderlineText(false); // 设置去掉下划线
    }

}
