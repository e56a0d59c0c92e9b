package pe;

import android.view.View;

import tw.com.ixralor.utils.menus.UtilsMenuTwoActivity;

/** The dialog-style header's close icon of the two-list menu: steps back (no pick returned). */
public final class IconClick implements View.OnClickListener {
    private final UtilsMenuTwoActivity activity;

    public IconClick(UtilsMenuTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
