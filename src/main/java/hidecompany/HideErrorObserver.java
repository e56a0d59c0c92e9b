package hidecompany;

import androidx.lifecycle.Observer;

import tw.com.ixralor.view.resumeCenter.Page.HideCompany.AddHideCompanyActivity;

/** A failed load or delete: its message as a toast, and the page left with its reload button. */
public final class HideErrorObserver<T> implements Observer<T> {
    private final AddHideCompanyActivity activity;

    public HideErrorObserver(AddHideCompanyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(T value) {
        String message = (String) value;
        if (message != null && !message.isEmpty()) {
            activity.showToast(message);
            AddHideCompanyActivity.showReloadState(activity);
        }
    }
}
