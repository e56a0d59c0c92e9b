/*
 * Wraps one inflated hide-company list layout and finds its title bar, search row, add button and
 * company list once, so callers read fields instead of calling findViewById each time. Callers get
 * an instance only through an inflate method, and the private constructor does every lookup
 * against that new root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import hidecompanylist.HideCompanyTitleBar;
import tw.com.ixralor.R;

/** Binding of layout/hide_company_list.xml: its root and the views AddHideCompanyActivity reads. */
public final class ActivityAddHideCompanyBinding {

    private final LinearLayout rootView;
    public final HideCompanyTitleBar titleBar;
    public final TextView searchBar;
    public final ImageView searchButton;
    public final Button addButton;
    public final RecyclerView companyList;

    /**
     * Each lookup searches the root's subtree by id, and an id that isn't there leaves its field
     * null rather than failing, so the layout file and these ids must be changed together.
     */
    private ActivityAddHideCompanyBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.titleBar = rootView.findViewById(R.id.hideCompanyTitleBar);
        this.searchBar = rootView.findViewById(R.id.hideCompanySearchBar);
        this.searchButton = rootView.findViewById(R.id.hideCompanySearchButton);
        this.addButton = rootView.findViewById(R.id.hideCompanyAddButton);
        this.companyList = rootView.findViewById(R.id.hideCompanyList);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityAddHideCompanyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated with the parent but not attached, so the parent still supplies layout
     * params, and it is then added by hand; passing true with a null parent would throw a
     * NullPointerException.
     */
    public static ActivityAddHideCompanyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.hide_company_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast needs the layout's root element to be a LinearLayout; any other root type
        // throws ClassCastException here.
        return new ActivityAddHideCompanyBinding((LinearLayout) root);
    }
}
