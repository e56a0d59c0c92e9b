/*
 * Shows a string from the view model as a toast.
 */
package languageedit;

import androidx.lifecycle.Observer;

import tw.com.ixralor.view.resumeCenter.Page.LanguageEdit.LanguageEdit;

/** Shows the server's words (a refused read or a failed save). */
public final class LanguageMessageObserver<T> implements Observer<T> {
    private final LanguageEdit activity;

    public LanguageMessageObserver(LanguageEdit activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(T value) {
        // The value is cast to String, so a value of another type fails here. A null or empty
        // string shows nothing.
        String message = (String) value;
        if (message != null && !message.isEmpty()) {
            activity.showToast(message);
        }
    }
}
