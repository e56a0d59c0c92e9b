package profile;

import tw.com.ixralor.view.resumeCenter.Page.Profile.DriverMenu;

/** A picked or unpicked entry updates the groups' counts and the clear button's x/m. */
public final class ContentClickCallback {
    private final DriverMenu menu;

    public ContentClickCallback(DriverMenu menu) {
        this.menu = menu;
    }

    public void onSelectionChanged() {
        menu.getTitleAdapter().notifyDataSetChanged();
        ClearSelectionListener.showCount(menu);
    }
}
