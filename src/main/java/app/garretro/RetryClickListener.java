/*
 * Click handler for the reload button that asks the GarreTro view model to load the jobs again for
 * the screen's company id.
 */
package app.garretro;

import android.view.View;

import tw.com.ixralor.view.garreTro.GarreTroActivity;

public final class RetryClickListener implements View.OnClickListener {
    public final GarreTroActivity activity;

    @Override
    public final void onClick(View it) {
        GarreTroActivity.getViewModel(activity).loadJobs(GarreTroActivity.getCompanyId(activity));
    }

    public RetryClickListener(GarreTroActivity activity) {
        this.activity = activity;
    }
}
