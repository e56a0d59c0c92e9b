/*
 * Opens the phone edit screen for the home phone. A tap looks up that row in the loaded data and
 * starts the screen for a result under request code 300, with the resume id and the row's view
 * action as extras.
 */
package contact;

import android.content.Intent;
import android.view.View;

import tw.com.ixralor.model.data.responseData.ContentInfoResponse;
import tw.com.ixralor.view.resumeCenter.Page.Contact.EditPhoneActivity;
import tw.com.ixralor.view.resumeCenter.Page.Contact.ResumeContactActivity;

/** The home phone is edited on its own page (its row's view action); coming back (300) reloads. */
public final class HomePhoneClickListener implements View.OnClickListener {
    private final ResumeContactActivity activity;

    public HomePhoneClickListener(ResumeContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ContentInfoResponse.ResumeData row = ContactRows.find(activity.getViewModel().resumeData.getValue(), "home_phone");
        Intent intent = new Intent(activity, EditPhoneActivity.class);
        intent.putExtra("resumeID", activity.resumeId);
        // When no data has loaded or no home phone row exists, the extra is an empty string rather
        // than null.
        intent.putExtra("editApi", row == null ? "" : row.getView_api());
        activity.startActivityForResult(intent, 300);
    }
}
