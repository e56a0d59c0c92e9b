/*
 * Observes a Boolean LiveData for the job-collection screen, with the target cast to
 * JobCollectionActivity. Action 0 shows a not-logged-in toast when the value is false and does
 * nothing when it is true. Action 1 shows the no-job layout when the value is true and otherwise
 * restores the folders bar and list. Any other code throws NullPointerException, and a null value
 * also throws when unboxed.
 */
package unnamed;

import androidx.lifecycle.Observer;
import app.ui.toast.CustomToast;

import tw.com.ixralor.R;
import tw.com.ixralor.view.account.subPage.jobCollection.JobCollectionActivity;

public final class JobCollectionObserver<T> implements Observer {
    public final int action;
    public final Object target;

    public JobCollectionObserver(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onChanged(Object o) {
        Boolean bool = (Boolean) o;
        int i = this.action;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            // Example: true hides the folders bar and list before showing the no-job layout; false
            // only shows the bar and list and does not hide the no-job layout here.
            if (bool.booleanValue()) {
                JobCollectionActivity.hideFoldersBarAndList((JobCollectionActivity) this.target);
                JobCollectionActivity.showNoJobLayout((JobCollectionActivity) this.target);
                return;
            }
            JobCollectionActivity.showFoldersBarAndList((JobCollectionActivity) this.target);
        } else if (!bool.booleanValue()) {
            // A new CustomToast is made on each false value, and its message comes from the
            // notLoginToastMessage string resource.
            CustomToast customToast = new CustomToast();
            JobCollectionActivity jobCollectionActivity = (JobCollectionActivity) this.target;
            String string = jobCollectionActivity.getString(R.string.notLoginToastMessage);
            customToast.showBlueToast(jobCollectionActivity, string);
        }
    }
}
