/*
 * Every public method here hands its arguments unchanged to setUp, so bind, setup, setupToast,
 * prepare and show all do the same work and give the same result. None of them shows or positions
 * the toast. The toast and layout belong to the caller, and the layout must already contain the
 * text view passed in.
 */
package toast;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fills a custom toast: puts the message in its text view, sets the duration and the layout as the
 * toast's view. The caller sets the gravity and shows it.
 */
public final class ToastUtil {

    /**
     * The class only holds static methods and cannot be instantiated.
     */
    private ToastUtil() {
    }

    public static void setUp(TextView textView, String expression, CharSequence message, Toast toast, View layout,
            int duration) {
        // Kotlin's null check runs first, so a null text view throws a NullPointerException whose
        // message names expression, and the toast is left untouched.
        Intrinsics.checkNotNullExpressionValue(textView, expression);
        textView.setText(message);
        toast.setDuration(duration);
        toast.setView(layout);
    }

    public static void bind(TextView textView, String expression, CharSequence message, Toast toast, View layout,
            int duration) {
        setUp(textView, expression, message, toast, layout, duration);
    }

    public static void setup(TextView textView, String expression, CharSequence message, Toast toast, View layout,
            int duration) {
        setUp(textView, expression, message, toast, layout, duration);
    }

    public static void setupToast(TextView textView, String expression, CharSequence message, Toast toast,
            View layout, int duration) {
        setUp(textView, expression, message, toast, layout, duration);
    }

    public static void prepare(TextView textView, String expression, CharSequence message, Toast toast, View layout,
            int duration) {
        setUp(textView, expression, message, toast, layout, duration);
    }

    public static void show(TextView textView, String expression, CharSequence message, Toast toast, View layout,
            int duration) {
        setUp(textView, expression, message, toast, layout, duration);
    }
}
