/*
 * Shows a short, centered toast built from a custom blue layout holding the given message. One
 * static slot holds the toast shown most recently, so a new call cancels the previous toast before
 * showing its own.
 */
package app.ui.toast;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import app.ids.ViewIds;

import kotlin.jvm.internal.Intrinsics;

import tw.com.ixralor.R;

/**
 * 自訂Toast
 */
public final class CustomToast {
    /**
     * Static, so it is shared by every CustomToast instance and outlives any one activity.
     */
    public static Toast currentToast;

    /**
     * 顯示藍色toast
     *
     * @param activity 當前activity
     * @param message  訊息
     */
    public final void showBlueToast(Activity activity, String message) {
        if (activity == null) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            throw null;
        }

        if (message == null) {
            Intrinsics.checkNotNullParameter(message, "message");
            throw null;
        }

        // Cancelling first keeps rapid calls from queueing toasts; only the newest one stays.
        if (currentToast != null) {
            currentToast.cancel();
        }

        final Toast toast = new Toast(activity);
        currentToast = toast;

        if (toast != null) {
            // The layout is inflated with the activity's inflater, and its text view receives the
            // message.
            View view = activity.getLayoutInflater().inflate(R.layout.custom_blue_toast, (ViewGroup) activity.findViewById(R.id.customBlueToastContainer));
            Intrinsics.checkNotNullExpressionValue(view, "layout");
            TextView textView = view.findViewById(ViewIds.textView);
            Intrinsics.checkNotNullExpressionValue(textView, "layout.textView");
            textView.setText(message);

            toast.setView(view);
            toast.setDuration(Toast.LENGTH_SHORT);
            // Offsets of 0, 0 keep the toast at the exact center of the screen.
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }
}
