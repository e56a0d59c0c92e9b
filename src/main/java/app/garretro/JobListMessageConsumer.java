/*
 * Observer that shows each emitted String as a blue CustomToast on the GarreTro activity. A value
 * that is not a String fails the cast with ClassCastException.
 */
package app.garretro;

import androidx.lifecycle.Observer;

import app.ui.toast.CustomToast;
import tw.com.ixralor.view.garreTro.GarreTroActivity;

public final class JobListMessageConsumer<T> implements Observer {
    public final GarreTroActivity activity;

    @Override
    public void onChanged(Object value) {
        String message = (String) value;
        new CustomToast().showBlueToast(activity, message);
    }

    public JobListMessageConsumer(GarreTroActivity activity) {
        this.activity = activity;
    }
}
