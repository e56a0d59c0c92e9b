/*
 * Holds the views of the short-time company info layout so the page can fill and toggle them.
 * Either inflate overload builds the tree, and the private constructor looks up all its views once
 * by id; getRoot returns the ConstraintLayout root. No lookup is checked, so any id absent from
 * the layout leaves its field null until a caller touches it.
 */
package lp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import tw.com.ixralor.R;
import tw.com.ixralor.utils.emptyPage.EmptyPage;

/** Binding of layout/activity_company_info_short_time.xml: its root and the views CompanyInfoShortTimeActivity reads. */
public final class ActivityCompanyInfoShortTimeBinding {

    private final ConstraintLayout rootView;
    /**
     * Several fields are typed View or ViewGroup rather than a concrete class. findViewById's
     * generic return adapts to the field type, so callers get only those base methods unless they
     * cast.
     */
    public final View btnBack;
    public final View btnScrollTop;
    public final View btnExpand;
    public final ScrollView scrollView;
    public final View layoutContent;
    /**
     * layoutTag and layoutEnvironment are ViewGroups, so callers can add or remove child views in
     * them directly.
     */
    public final ViewGroup layoutTag;
    public final View layoutWelfare;
    public final ViewGroup layoutEnvironment;
    public final View layoutLocation;
    /**
     * errorView is an EmptyPage. If the view at this id is of another class, the cast implied by
     * the assignment throws ClassCastException during construction.
     */
    public final EmptyPage errorView;
    public final TextView textCompanyName;
    public final ConstraintLayout layoutIntro;
    public final TextView textCompanyDescriptionContent;
    /**
     * The company fields come in pairs, such as textCompanyType and textCompanyTypeContent, and
     * each is looked up by its own id.
     */
    public final TextView textCompanyType;
    public final TextView textCompanyTypeContent;
    public final TextView textCompanyCapital;
    public final TextView textCompanyCapitalContent;
    public final TextView textCompanyEmployeeNumber;
    public final TextView textCompanyEmployeeNumberContent;
    public final TextView textCompanyTelephone;
    public final TextView textCompanyTelephoneContent;
    public final TextView textCompanyWebsite;
    public final TextView textCompanyWebsiteContent;
    public final TextView textCompanyAddress;
    public final TextView textCompanyAddressContent;

    private ActivityCompanyInfoShortTimeBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        this.btnBack = rootView.findViewById(R.id.btnBack);
        this.btnScrollTop = rootView.findViewById(R.id.btnScrollTop);
        this.btnExpand = rootView.findViewById(R.id.btnExpand);
        this.scrollView = rootView.findViewById(R.id.scrollView);
        this.layoutContent = rootView.findViewById(R.id.layoutContent);
        this.layoutTag = rootView.findViewById(R.id.layoutTag);
        this.layoutWelfare = rootView.findViewById(R.id.layoutWelfare);
        this.layoutEnvironment = rootView.findViewById(R.id.layoutEnvironment);
        this.layoutLocation = rootView.findViewById(R.id.layoutLocation);
        this.errorView = rootView.findViewById(R.id.errorView);
        this.textCompanyName = rootView.findViewById(R.id.textCompanyName);
        this.layoutIntro = rootView.findViewById(R.id.layoutIntro);
        this.textCompanyDescriptionContent = rootView.findViewById(R.id.textCompanyDescriptionContent);
        this.textCompanyType = rootView.findViewById(R.id.textCompanyType);
        this.textCompanyTypeContent = rootView.findViewById(R.id.textCompanyTypeContent);
        this.textCompanyCapital = rootView.findViewById(R.id.textCompanyCapital);
        this.textCompanyCapitalContent = rootView.findViewById(R.id.textCompanyCapitalContent);
        this.textCompanyEmployeeNumber = rootView.findViewById(R.id.textCompanyEmployeeNumber);
        this.textCompanyEmployeeNumberContent = rootView.findViewById(R.id.textCompanyEmployeeNumberContent);
        this.textCompanyTelephone = rootView.findViewById(R.id.textCompanyTelephone);
        this.textCompanyTelephoneContent = rootView.findViewById(R.id.textCompanyTelephoneContent);
        this.textCompanyWebsite = rootView.findViewById(R.id.textCompanyWebsite);
        this.textCompanyWebsiteContent = rootView.findViewById(R.id.textCompanyWebsiteContent);
        this.textCompanyAddress = rootView.findViewById(R.id.textCompanyAddress);
        this.textCompanyAddressContent = rootView.findViewById(R.id.textCompanyAddressContent);
    }

    /**
     * Returns the root passed to the constructor, the top of the tree that every field lives in.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityCompanyInfoShortTimeBinding inflate(LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the root's layout_ attributes go unused.
        return inflate(inflater, null, false);
    }

    /**
     * parent lends LayoutParams to the root while inflating; passing attachToParent true with a
     * null parent makes addView throw NullPointerException.
     */
    public static ActivityCompanyInfoShortTimeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_company_info_short_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActivityCompanyInfoShortTimeBinding((ConstraintLayout) root);
    }
}
