package toast;

import android.content.Context;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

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

    /** Runs the code that shows a message (callers drop the holder once the screen is gone, so late messages show nothing). */
    public void bind(Function0<Unit> show) {
        show.invoke();
    }

    /** Called as a screen is destroyed: drops the held toast if it was made on that screen, so the holder doesn't keep the screen. */
    public static void release(Context screen) {
        if (toast != null && toast.getView() != null && toast.getView().getContext() == screen) {
            toast = null;
        }
    }

    /** Shows a message in place of the one still showing. */
    public void show(Context context, String message) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.show();
    }
}
