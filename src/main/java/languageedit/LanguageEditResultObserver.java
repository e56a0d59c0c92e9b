package languageedit;

import android.app.Activity;

import androidx.lifecycle.Observer;

import tw.com.ixralor.model.data.responseData.BaseResponse;
import tw.com.ixralor.view.resumeCenter.Page.LanguageEdit.LanguageEdit;

/** A saved or deleted item closes the page with RESULT_OK (the list reloads); else the words show. */
public final class LanguageEditResultObserver<T> implements Observer<T> {
    private final LanguageEdit activity;

    public LanguageEditResultObserver(LanguageEdit activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(T value) {
        BaseResponse result = (BaseResponse) value;
        if (result.getMessage() != null && !result.getMessage().isEmpty()) {
            activity.showToast(result.getMessage());
        }
        if (result.getSuccess()) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
