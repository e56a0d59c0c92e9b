/*
 * Switches the content list to the group at the tapped position and marks that group's id as the
 * selected title.
 */
package profile;

import tw.com.ixralor.view.resumeCenter.Page.Profile.DriverMenu;

/** A tapped group shows its entries. */
public final class TitleClickCallback {
    private final DriverMenu menu;

    public TitleClickCallback(DriverMenu menu) {
        this.menu = menu;
    }

    public void onTitleClicked(int position) {
        // A position with no matching group in contentItems does nothing.
        if (position < 0 || position >= menu.contentItems.size()) {
            return;
        }
        menu.getTitleAdapter().title = menu.titleItems.get(position).id;
        menu.getTitleAdapter().notifyDataSetChanged();
        menu.getContentAdapter().group = position;
        menu.getContentAdapter().data = menu.contentItems.get(position).children;
        menu.getContentAdapter().notifyDataSetChanged();
    }
}
