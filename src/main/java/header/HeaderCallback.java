package header;

import android.app.Activity;

import fr.HeaderInterface;

/** A screen's CustomHeader listener: the left slot (1) goes back (case 3 the delete-account screen, 8 send verification). */
public final class HeaderCallback implements HeaderInterface {
    private final Activity activity;
    private final int caseId;

    public HeaderCallback(Activity activity, int caseId) {
        this.activity = activity;
        this.caseId = caseId;
    }

    @Override
    public void changeFragment(int id) {
        if (id == 1) {
            activity.onBackPressed();
        }
    }
}
