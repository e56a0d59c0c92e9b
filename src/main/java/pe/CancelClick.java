package pe;

import android.view.View;

import tw.com.ixralor.utils.menus.UtilsMenuTwoActivity;

/** The two-list menu's cancel button and header close icon: step back (no pick returned). */
public final class CancelClick implements View.OnClickListener {
    private final UtilsMenuTwoActivity activity;

    public CancelClick(UtilsMenuTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
