package input;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import tw.com.ixralor.R;

/**
 * Ties an input of the older resume pages to the line drawn under it: the line turns blue while
 * the input has the focus and back to grey when it leaves.
 */
public final class SalaryInputBinder {
    private SalaryInputBinder() {
    }

    public static void bind(EditText input, View line, Context context) {
        input.setOnFocusChangeListener((view, hasFocus) -> line.setBackgroundColor(
                ContextCompat.getColor(context, hasFocus ? R.color.sky_blue_500 : R.color.gray_4)));
    }
}
