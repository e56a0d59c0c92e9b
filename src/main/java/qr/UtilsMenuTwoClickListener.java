/*
 * Each header button gets its own instance with a fixed case number. A click switches the picker
 * by writing the activity's currentMenu, toggling header views through its binding, and sliding
 * the matching fragment in with showFragment. The history and transport cases do nothing while
 * their fragment field on the activity is null.
 */
package qr;

import android.view.View;

import tw.com.ixralor.R;
import tw.com.ixralor.utils.menusTwoLayer.UtilsMenuTwoActivity;
import yr.SlideDirection;

/**
 * The location picker's header clicks (one class, a case each): 0 history close (as back),
 * 1 history (its page, over the tabs), 2 area tab, 3 transport tab.
 */
public final class UtilsMenuTwoClickListener implements View.OnClickListener {
    private final UtilsMenuTwoActivity activity;
    private final int caseNumber;

    public UtilsMenuTwoClickListener(UtilsMenuTwoActivity activity, int caseNumber) {
        this.activity = activity;
        this.caseNumber = caseNumber;
    }

    @Override
    public void onClick(View view) {
        // Any number other than 0, 1 or 2 falls to default and acts as the transport tab.
        switch (caseNumber) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                if (activity.secondaryFragment == null) {
                    return;
                }
                activity.currentMenu = CurrentMenu.HISTORY;
                activity.binding.tvUtilsMenuTwoTitle.setText(R.string.utilsMenuTwoHistory);
                // The history page hides both the tabs and the history button, leaving only the
                // close button, which case 0 answers through onBackPressed.
                activity.binding.utilsMenuTwoTabs.setVisibility(View.GONE);
                activity.binding.utilsMenuTwoHistory.setVisibility(View.GONE);
                activity.binding.utilsMenuTwoHistoryClose.setVisibility(View.VISIBLE);
                activity.showFragment(activity.secondaryFragment, SlideDirection.RIGHT_IN);
                break;
            case 2:
                activity.currentMenu = CurrentMenu.MENU;
                // The history button shows only on the transport page: the area tab hides it and
                // the transport tab shows it again.
                activity.binding.utilsMenuTwoHistory.setVisibility(View.GONE);
                activity.showFragment(activity.menuFragment, SlideDirection.LEFT_IN);
                activity.updateTabStyles();
                break;
            default:
                if (activity.transportationFragment == null) {
                    return;
                }
                activity.currentMenu = CurrentMenu.TRANSPORTATION;
                activity.binding.utilsMenuTwoHistory.setVisibility(View.VISIBLE);
                activity.showFragment(activity.transportationFragment, SlideDirection.RIGHT_IN);
                activity.updateTabStyles();
                break;
        }
    }
}
