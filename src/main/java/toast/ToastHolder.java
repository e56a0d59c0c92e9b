package toast;

import android.widget.Toast;

/**
 * Keeps the toast on screen so the next message cancels it first: messages replace each other
 * instead of queueing. Callers read and write one of the three names; each caller keeps to one.
 */
public final class ToastHolder {

    public static Toast toast;

    public static Toast currentToast;

    public static Toast current;

    public ToastHolder() {
    }
}
