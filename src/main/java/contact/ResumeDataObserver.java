package contact;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import tw.com.ixralor.R;
import tw.com.ixralor.model.data.responseData.ContentInfoResponse;
import tw.com.ixralor.view.resumeCenter.Page.Contact.ResumeContactActivity;

/**
 * Fills the contact page from the server's reply: mobile and e-mail with their verification
 * buttons, home phone and contact time, and keeps each as the page's original value.
 */
public final class ResumeDataObserver<T> implements Observer<T> {
    private final ResumeContactActivity activity;

    public ResumeDataObserver(ResumeContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(T value) {
        ContentInfoResponse response = (ContentInfoResponse) value;
        for (ContentInfoResponse.ResumeData row : ContactRows.of(response)) {
            String text = row.getValue();
            switch (row.getField_name()) {
                case "ceil_phone":
                    activity.originalPhone = text;
                    ((EditText) activity.findCachedViewById(R.id.editPhoneContent)).setText(text);
                    ResumeContactActivity.updateVerificationButton(activity, row);
                    break;
                case "email":
                    activity.originalEmail = text;
                    ((EditText) activity.findCachedViewById(R.id.editEmailContent)).setText(text);
                    ((TextView) activity.findCachedViewById(R.id.editEmailText)).setText(text);
                    ResumeContactActivity.updateVerificationButton(activity, row);
                    break;
                case "home_phone":
                    activity.originalHomePhone = row.getText();
                    ((EditText) activity.findCachedViewById(R.id.editHomePhoneContent)).setText(row.getText());
                    break;
                case "contact_time":
                    activity.originalTimeText = text;
                    ((EditText) activity.findCachedViewById(R.id.editTimeContent)).setText(text);
                    break;
                default:
                    break;
            }
        }
        // The verification buttons above were set from the server's states; the typed values now
        // equal the originals, so the watchers leave them as they are.
        activity.findCachedViewById(R.id.editEmailContent).setVisibility(View.GONE);
        activity.findCachedViewById(R.id.editEmailText).setVisibility(View.VISIBLE);
        activity.refreshView();
    }
}
