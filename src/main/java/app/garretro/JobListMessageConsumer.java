package app.garretro;

import h2.o.p;

import app.ui.toast.CustomToast;
import tw.com.ixralor.view.garreTro.GarreTroActivity;

public final class JobListMessageConsumer<T> implements p {
    public final GarreTroActivity activity;

    @Override
    public void a(Object value) {
        String message = (String) value;
        // No null check here: whatever is emitted, null included, goes to the toast.
        new CustomToast().showBlueToast(activity, message);
    }

    public JobListMessageConsumer(GarreTroActivity activity) {
        this.activity = activity;
    }
}
