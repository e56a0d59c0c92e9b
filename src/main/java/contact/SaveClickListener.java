/*
 * Collects the mobile, e-mail and contact time from their fields and posts them to the save action
 * of the loaded data. The request is held in the view model's compositeDisposable. Any non-empty
 * message in the reply is shown. Only a successful reply sets RESULT_OK and closes the page; a
 * transport error shows a fixed toast.
 */
package contact;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import java.util.LinkedHashMap;
import java.util.Map;

import tw.com.ixralor.R;
import tw.com.ixralor.model.data.responseData.ContentInfoResponse;
import tw.com.ixralor.view.resumeCenter.Page.Contact.ResumeContactActivity;

/**
 * Saves the mobile, e-mail and contact time through the page's save action; a saved page closes
 * with RESULT_OK, a refused one stays with the server's words.
 */
public final class SaveClickListener implements View.OnClickListener {
    private final ResumeContactActivity activity;

    public SaveClickListener(ResumeContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Before the page's data has loaded there is no save action to call, so the tap is
        // ignored.
        ContentInfoResponse response = activity.getViewModel().resumeData.getValue();
        if (response == null) {
            return;
        }
        // The insertion order of the LinkedHashMap fixes the order in which the three values reach
        // saveContact. The home phone is not part of this save.
        Map<String, String> values = new LinkedHashMap<>();
        values.put("ceil_phone", text(R.id.editPhoneContent));
        values.put("email", text(R.id.editEmailContent));
        values.put("contact_time", text(R.id.editTimeContent));
        // As with the verify action, only the part before the first colon is used.
        String saveApi = response.getReData().getSave_api().split(":")[0];
        activity.getViewModel().compositeDisposable.add(activity.getViewModel()
                .saveContact(saveApi, activity.resumeId, values)
                .subscribe(reply -> {
                    // The server's message is shown on success and on refusal alike, but only when
                    // it is non-empty.
                    if (reply.getMessage() != null && !reply.getMessage().isEmpty()) {
                        activity.showToast(reply.getMessage());
                    }
                    // A refused save keeps the page open, so the user can correct the fields.
                    if (reply.getSuccess()) {
                        activity.setResult(Activity.RESULT_OK);
                        activity.closeScreen();
                    }
                }, error -> activity.showToast("儲存失敗")));
    }

    /**
     * Trims surrounding whitespace, so "  abc " is sent as "abc". The view with that id must be an
     * EditText.
     */
    private String text(int id) {
        return ((EditText) activity.findCachedViewById(id)).getText().toString().trim();
    }
}
