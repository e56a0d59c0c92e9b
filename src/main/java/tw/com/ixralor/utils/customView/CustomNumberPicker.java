/*
 * A NumberPicker that restyles its text-entry child with a dark-blue color and 15 sp text once
 * that child is attached. All three addView overloads follow the same steps: they hand the child
 * to the parent first and then pass it to styleEditText, so the styling applies however the child
 * is added.
 */
package tw.com.ixralor.utils.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import tw.com.ixralor.R;

public final class CustomNumberPicker extends NumberPicker {

    public CustomNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Only EditText children are changed, and any other view passes through untouched. The size is
     * set in sp units, so it still scales with the system font-size setting.
     */
    public final void styleEditText(View view) {
        if (view instanceof EditText) {
            EditText editText = (EditText) view;
            editText.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_blue_700));
            editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
        }
    }

    @Override
    public final void addView(View child) {
        Intrinsics.checkNotNullParameter(child, "child");
        super.addView(child);
        styleEditText(child);
    }

    @Override
    public final void addView(View child, android.view.ViewGroup.LayoutParams params) {
        Intrinsics.checkNotNullParameter(child, "child");
        Intrinsics.checkNotNullParameter(params, "params");
        super.addView(child, params);
        styleEditText(child);
    }

    @Override
    public final void addView(View child, int index, android.view.ViewGroup.LayoutParams params) {
        Intrinsics.checkNotNullParameter(child, "child");
        Intrinsics.checkNotNullParameter(params, "params");
        super.addView(child, index, params);
        styleEditText(child);
    }
}
