package lp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import tw.com.ixralor.R;
import tw.com.ixralor.utils.emptyPage.EmptyPage;

/** Binding of layout/activity_company_info_short_time.xml: its root and the views CompanyInfoShortTimeActivity reads. */
public final class ActivityCompanyInfoShortTimeBinding {

    private final ConstraintLayout rootView;
    public final View btnBack;
    public final View btnScrollTop;
    public final View btnExpand;
    public final ScrollView scrollView;
    public final View layoutContent;
    public final View layoutTag;
    public final View layoutWelfare;
    public final View layoutEnvironment;
    public final View layoutLocation;
    public final EmptyPage errorView;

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
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityCompanyInfoShortTimeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCompanyInfoShortTimeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_company_info_short_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActivityCompanyInfoShortTimeBinding((ConstraintLayout) root);
    }
}
