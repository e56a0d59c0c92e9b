/*
 * Timer task that asks the account view model to load an ad at the shared ad position; the
 * position is read on each run, so resets such as the one in LogoutAction take effect.
 */
package app.account.home;

import app.network.logging.AdPreferences;

import java.util.TimerTask;

public final class ReloadTask extends TimerTask {
    public final AccountFragment fragment;

    public ReloadTask(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.getMainViewModel().loadAd(AdPreferences.adPosition);
    }
}
