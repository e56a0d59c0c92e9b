/*
 * Reads both edit fields when save is tapped, trims the surrounding spaces and passes the area
 * code, the number and the activity's resumeId to the view model's saveHomePhone.
 */
package phone;

import android.view.View;
import android.widget.EditText;

import tw.com.ixralor.R;
import tw.com.ixralor.view.resumeCenter.Page.Contact.EditPhoneActivity;

/** Saves the typed area code and number for the page's resume. */
public final class SaveClickListener implements View.OnClickListener {
    private final EditPhoneActivity activity;

    public SaveClickListener(EditPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A field that is empty or only spaces is sent as an empty string.
        String area = ((EditText) activity.findCachedView(R.id.AreaEdit)).getText().toString().trim();
        String number = ((EditText) activity.findCachedView(R.id.homeNumberEdit)).getText().toString().trim();
        activity.getViewModel().saveHomePhone(activity.resumeId, area, number);
    }
}
