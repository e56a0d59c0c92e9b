/*
 * Holds the hide-company search layout's root with its back button, text input, search button and
 * result list, each found by id once at construction. Instances come only from an inflate method.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import tw.com.ixralor.R;

/** Binding of layout/hide_company_search.xml: its root and the views AddHideCompanySearchActivity reads. */
public final class ActivityAddHideCompanySearchBinding {

    private final LinearLayout rootView;
    public final ImageView backButton;
    public final EditText searchInput;
    public final TextView searchButton;
    public final RecyclerView resultList;

    /**
     * Each field's declared type is checked when it is assigned, so a view with the right id but a
     * different class (for example a plain TextView under the input's id) throws
     * ClassCastException here, not later.
     */
    private ActivityAddHideCompanySearchBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.backButton = rootView.findViewById(R.id.hideCompanySearchBack);
        this.searchInput = rootView.findViewById(R.id.hideCompanySearchInput);
        this.searchButton = rootView.findViewById(R.id.hideCompanySearchGo);
        this.resultList = rootView.findViewById(R.id.hideCompanyResultList);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityAddHideCompanySearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attachToRoot false but a real parent keeps the root's XML layout params, and
     * addView then attaches it; the one-argument overload passes a null parent and false, so it
     * never reaches addView.
     */
    public static ActivityAddHideCompanySearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.hide_company_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActivityAddHideCompanySearchBinding((LinearLayout) root);
    }
}
