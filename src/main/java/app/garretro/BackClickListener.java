/*
 * Click handler that forwards any click to the GarreTro activity's onBackPressed, so the view acts
 * like the back key.
 */
package app.garretro;

import android.view.View;

import tw.com.ixralor.view.garreTro.GarreTroActivity;

public final class BackClickListener implements View.OnClickListener {
    public final GarreTroActivity activity;

    @Override
    public final void onClick(View it) {
        activity.onBackPressed();
    }

    public BackClickListener(GarreTroActivity activity) {
        this.activity = activity;
    }

}
