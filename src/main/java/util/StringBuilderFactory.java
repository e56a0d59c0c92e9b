package util;

import android.widget.Toast;

import okhttp3.MultipartBody;

/** Small shared steps: a StringBuilder from a first part, showing a filled toast, a form body builder. */
public final class StringBuilderFactory {

    private StringBuilderFactory() {
    }

    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }

    /** Sets the duration and the position of a filled toast and shows it. */
    public static void showToast(Toast toast, int duration, int gravity, int xOffset, int yOffset) {
        toast.setDuration(duration);
        toast.setGravity(gravity, xOffset, yOffset);
        toast.show();
    }

    public static void show(Toast toast, int duration, int gravity, int xOffset, int yOffset) {
        showToast(toast, duration, gravity, xOffset, yOffset);
    }

    public static void showWithGravity(Toast toast, int duration, int gravity, int xOffset, int yOffset) {
        showToast(toast, duration, gravity, xOffset, yOffset);
    }

    /** A new multipart body builder for a request of the given api holder. */
    public static MultipartBody.Builder newFormBuilder(Object api) {
        return new MultipartBody.Builder();
    }
}
