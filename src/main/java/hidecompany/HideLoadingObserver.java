package hidecompany;

import androidx.lifecycle.Observer;

import tw.com.ixralor.view.resumeCenter.Page.HideCompany.AddHideCompanyActivity;

/** The list's loading flag: the page's progress dialog shows while it is true. */
public final class HideLoadingObserver<T> implements Observer<T> {
    private final AddHideCompanyActivity activity;

    public HideLoadingObserver(AddHideCompanyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(T value) {
        if (Boolean.TRUE.equals(value)) {
            activity.progressDialog.show();
        } else {
            activity.progressDialog.dismiss();
        }
    }
}
