package phone;

import android.app.Activity;

import androidx.lifecycle.Observer;

import tw.com.ixralor.model.data.responseData.BaseResponse;
import tw.com.ixralor.view.resumeCenter.Page.Contact.EditPhoneActivity;

/** A saved home phone closes the page with RESULT_OK (the contact page reloads); else the words show. */
public final class SaveResultObserver<T> implements Observer<T> {
    private final EditPhoneActivity activity;

    public SaveResultObserver(EditPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(T value) {
        BaseResponse result = (BaseResponse) value;
        if (result.getMessage() != null && !result.getMessage().isEmpty()) {
            EditPhoneActivity.showMessageToast(activity, result.getMessage());
        }
        if (result.getSuccess()) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
