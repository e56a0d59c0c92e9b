package injection;

import android.app.Activity;

import app.util.Utils;

/** Called right after setContentView: gives the screen the app's white status bar with dark icons. */
public final class ActivityInjector {

    private ActivityInjector() {
    }

    public static void inject(Activity activity) {
        Utils.changeStatusBarToWhite(activity);
    }

    public static void injectActivity(Activity activity) {
        inject(activity);
    }
}
