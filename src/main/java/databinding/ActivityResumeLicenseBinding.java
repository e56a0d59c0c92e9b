/*
 * Inflates the licence page's layout with no parent and looks up its header, search field,
 * selection area, result lists and buttons once, in the constructor, storing them in final fields.
 * An instance can only come from inflate(), which passes the new root to the private constructor.
 * Callers then use getRoot() as the content view and reach each child through its field instead of
 * searching again.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import tw.com.ixralor.R;

/** Binding of layout/activity_resume_license.xml: the licence page's header, search, picks and lists. */
public final class ActivityResumeLicenseBinding {
    /**
     * Root of the inflated tree and the view every lookup below searches; findViewById also
     * matches the root itself.
     */
    private final LinearLayout rootView;
    public final LicenseHeaderBinding header;
    public final EditText etSearch;
    public final View btnClearSearch;
    public final View layoutSelected;
    public final TextView tvSelectedTitle;
    public final RecyclerView rvChip;
    public final RecyclerView rvResult;
    public final TextView tvLicenseTitle;
    public final RecyclerView rvLicense;
    public final RecyclerView rvOption;
    public final RecyclerView rvTag;
    public final View btnCancel;
    public final View btnConfirm;

    private ActivityResumeLicenseBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // The header view is wrapped in a LicenseHeaderBinding straight away, so the wrapper lasts
        // as long as this binding.
        this.header = new LicenseHeaderBinding(rootView.findViewById(R.id.header));
        // Each generic findViewById result is cast to the field's type on assignment, so a view of
        // another class under this id throws ClassCastException here; an id missing from the
        // layout leaves the field null.
        this.etSearch = rootView.findViewById(R.id.etSearch);
        this.btnClearSearch = rootView.findViewById(R.id.btnClearSearch);
        this.layoutSelected = rootView.findViewById(R.id.layoutSelected);
        this.tvSelectedTitle = rootView.findViewById(R.id.tvSelectedTitle);
        this.rvChip = rootView.findViewById(R.id.rvChip);
        this.rvResult = rootView.findViewById(R.id.rvResult);
        this.tvLicenseTitle = rootView.findViewById(R.id.tvLicenseTitle);
        this.rvLicense = rootView.findViewById(R.id.rvLicense);
        this.rvOption = rootView.findViewById(R.id.rvOption);
        this.rvTag = rootView.findViewById(R.id.rvTag);
        this.btnCancel = rootView.findViewById(R.id.btnCancel);
        this.btnConfirm = rootView.findViewById(R.id.btnConfirm);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent, so no layout params are built from a container; the cast throws
     * ClassCastException unless the layout's root is a LinearLayout.
     */
    public static ActivityResumeLicenseBinding inflate(LayoutInflater inflater) {
        return new ActivityResumeLicenseBinding((LinearLayout) inflater.inflate(R.layout.activity_resume_license, null, false));
    }
}
