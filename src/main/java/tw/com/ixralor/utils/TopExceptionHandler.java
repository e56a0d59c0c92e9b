package tw.com.ixralor.utils;

import android.app.Activity;
import android.util.Log;

/**
 * Installed by the resume screens as the default handler of uncaught exceptions: logs the crash
 * with the screen it happened on, then hands it to the handler that was installed before.
 */
public class TopExceptionHandler implements Thread.UncaughtExceptionHandler {
    private final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
    private final Activity activity;

    public TopExceptionHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        Log.e("TopExceptionHandler", "crash in " + activity.getClass().getName(), e);
        if (previous != null) {
            previous.uncaughtException(thread, e);
        }
    }
}
