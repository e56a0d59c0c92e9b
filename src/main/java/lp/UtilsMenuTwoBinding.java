/*
 * Inflates the utils_menu_two layout with no parent and looks up six views in the constructor: a
 * title, a history close image and history text, a LinearLayout of tabs, and the area and
 * transport title texts. There is no getRoot; callers read the ConstraintLayout through the public
 * rootView field.
 */
package lp;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import tw.com.ixralor.R;

/** Binding of layout/utils_menu_two.xml (the area/transport location picker): its root, title, history buttons and tabs. */
public final class UtilsMenuTwoBinding {
    /**
     * Public and final, so the reference can't be reassigned, though the view it points to stays
     * mutable.
     */
    public final ConstraintLayout rootView;
    public final TextView tvUtilsMenuTwoTitle;
    public final ImageView utilsMenuTwoHistoryClose;
    public final TextView utilsMenuTwoHistory;
    /**
     * Typed LinearLayout, so callers can add or remove children without a cast.
     */
    public final LinearLayout utilsMenuTwoTabs;
    public final TextView tvUtilsMenuTwoAreaTitle;
    public final TextView tvUtilsMenuTwoTransportTitle;

    private UtilsMenuTwoBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        this.tvUtilsMenuTwoTitle = rootView.findViewById(R.id.tvUtilsMenuTwoTitle);
        this.utilsMenuTwoHistoryClose = rootView.findViewById(R.id.utilsMenuTwoHistoryClose);
        this.utilsMenuTwoHistory = rootView.findViewById(R.id.utilsMenuTwoHistory);
        this.utilsMenuTwoTabs = rootView.findViewById(R.id.utilsMenuTwoTabs);
        this.tvUtilsMenuTwoAreaTitle = rootView.findViewById(R.id.tvUtilsMenuTwoAreaTitle);
        this.tvUtilsMenuTwoTransportTitle = rootView.findViewById(R.id.tvUtilsMenuTwoTransportTitle);
    }

    public static UtilsMenuTwoBinding inflate(LayoutInflater inflater) {
        return new UtilsMenuTwoBinding((ConstraintLayout) inflater.inflate(R.layout.utils_menu_two, null, false));
    }
}
