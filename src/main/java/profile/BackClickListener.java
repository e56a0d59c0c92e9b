package profile;

import android.view.View;

import tw.com.ixralor.view.resumeCenter.Page.Profile.DriverMenu;

/** The menu's back leaves without handing picks back. */
public final class BackClickListener implements View.OnClickListener {
    private final DriverMenu menu;

    public BackClickListener(DriverMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View view) {
        menu.finish();
    }
}
