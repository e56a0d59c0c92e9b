package biography;

import androidx.lifecycle.Observer;

import tw.com.ixralor.view.resumeCenter.Page.Biography.AutoBiographyMoreActivity;

/** A failed or refused read of the biography list shows its words. */
public final class StateObserver<T> implements Observer<T> {
    private final AutoBiographyMoreActivity activity;

    public StateObserver(AutoBiographyMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(T value) {
        String message = (String) value;
        if (message != null && !message.isEmpty()) {
            activity.showToast(message);
        }
    }
}
