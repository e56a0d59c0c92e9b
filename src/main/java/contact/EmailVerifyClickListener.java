/*
 * Sends verification for the typed e-mail through the view model, using the verify action named by
 * the email row of the loaded reply.
 */
package contact;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import tw.com.ixralor.R;
import tw.com.ixralor.model.data.responseData.ContentInfoResponse;
import tw.com.ixralor.view.resumeCenter.Page.Contact.ResumeContactActivity;

/** The email's verification button: a verified value needs none; else its verify action is sent. */
public final class EmailVerifyClickListener implements View.OnClickListener {
    private final ResumeContactActivity activity;

    public EmailVerifyClickListener(ResumeContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The verified state is read from the button's own label, so a tap on a button showing it
        // does nothing.
        if ("已驗證".equals(((TextView) view).getText().toString())) {
            return;
        }
        ContentInfoResponse.ResumeData row = ContactRows.find(activity.getViewModel().resumeData.getValue(), "email");
        // With no email row, or a row without a verify action, nothing is sent.
        if (row == null || row.getVerify_api().isEmpty()) {
            return;
        }
        String value = ((EditText) activity.findCachedViewById(R.id.editEmailContent)).getText().toString().trim();
        // pendingContent is set to email before the request goes out. Only the part of verify_api
        // before the first colon is passed as the action; for example, "a:b" sends "a".
        activity.pendingContent = "email";
        activity.getViewModel().sendVerification(row.getVerify_api().split(":")[0], "email", value, activity.resumeId);
    }
}
