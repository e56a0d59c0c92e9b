package pe;

import fr.HeaderInterface;

import tw.com.ixralor.utils.menus.UtilsMenuTwoActivity;

/** The page-mode header of the two-list menu: its left (back) slot steps back. */
public final class BackClick implements HeaderInterface {
    private final UtilsMenuTwoActivity activity;

    public BackClick(UtilsMenuTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void changeFragment(int id) {
        if (id == 1) {
            activity.onBackPressed();
        }
    }
}
