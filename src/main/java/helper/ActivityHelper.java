package helper;

import android.app.Activity;

/** Holds the screen a resume page's helpers work for (the biography list makes one; no member is called). */
public final class ActivityHelper {
    public final Activity activity;

    public ActivityHelper(Activity activity) {
        this.activity = activity;
    }
}
