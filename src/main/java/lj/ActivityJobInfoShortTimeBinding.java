/*
 * Keeps direct references to the views of the short-time job info layout so callers can use them
 * without repeated lookups. inflate builds the view tree with no parent. The private constructor
 * then looks up every view once by id and stores it in a final field, and getRoot returns the
 * LinearLayout at the top of that tree. Each inflate call yields a fresh tree and a fresh set of
 * fields, so references from one binding never point into another binding's views.
 */
package lj;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import adviewmodel.TextAdView;
import tw.com.ixralor.R;

/** Binding of layout/activity_job_info_short_time.xml: its root and the views JobInfoShortTime reads. */
public final class ActivityJobInfoShortTimeBinding {

    /**
     * Kept private so the root is reached only through getRoot; every other field is a view
     * somewhere inside this tree.
     */
    private final LinearLayout rootView;
    /**
     * Field types set what callers can use without a cast. The btn fields below are typed
     * TextView, so they accept any view at their id that is a TextView or a subclass of it.
     */
    public final ImageView ivShortTimeBack;
    public final TextView tvShortTimeJobTitleBar;
    public final TextView tvShortTimeJobTitle;
    public final TextView tvShortTimeCompanyName;
    public final ImageView ivShortTimeGrade;
    public final TextView tvShortTimeGrade;
    public final TextView tvShortTimeSalary;
    public final View vShortTimeDetailDivider;
    public final LinearLayout llShortTimeDetailBlock;
    public final ImageView ivShortTimeWorkPeriodTitle;
    public final TextView tvShortTimeWorkPeriodTitle;
    public final ImageView ivShortTimeWorkPeriod;
    public final TextView tvShortTimeWorkPeriod;
    public final ImageView ivShortTimeRequirePeople;
    public final TextView tvShortTimeRequirePeople;
    public final TextView tvShortTimeContactName;
    public final ImageView ivShortTimeInfoContactMobile;
    public final TextView tvShortTimeInfoContactMobile;
    public final ImageView ivShortTimeInfoContactEmail;
    public final TextView tvShortTimeInfoContactEmail;
    public final TextView tvShortTimeInfoContactTel;
    public final ConstraintLayout clShortTimeMap;
    public final TextView tvShortTimeJobUpdate;
    public final TextView tvShortTimeDescriptionTitle;
    public final TextView tvShortTimeDescription;
    public final ImageView ivShortTimeAddress;
    public final TextView tvShortTimeAddress;
    public final ImageView ivShortTimeCategory;
    public final TextView tvShortTimeCategory;
    public final TextView btnShortTimeRoute;
    public final TextView btnShortTimeMapDetail;
    public final TextAdView adView;
    public final ConstraintLayout clShortTimeFastApplyGuide;
    public final ImageView ivShortTimeFastApplyGuide;
    public final ConstraintLayout clShortTimeBottomMenuFastApply;
    public final TextView tvShortTimeBottomMenuFastApply;
    public final ScrollView svShortTimeInfo;

    /**
     * Each findViewById searches the whole tree under rootView and returns null when no view has
     * that id. Nothing here checks the result, so a missing id leaves its field null, and the
     * failure only shows when a caller first uses that field.
     */
    private ActivityJobInfoShortTimeBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // These lookups rely on each id being unique in the layout; if two views share an id,
        // findViewById stores the first one it finds.
        this.ivShortTimeBack = rootView.findViewById(R.id.ivShortTimeBack);
        this.tvShortTimeJobTitleBar = rootView.findViewById(R.id.tvShortTimeJobTitleBar);
        this.tvShortTimeJobTitle = rootView.findViewById(R.id.tvShortTimeJobTitle);
        this.tvShortTimeCompanyName = rootView.findViewById(R.id.tvShortTimeCompanyName);
        this.ivShortTimeGrade = rootView.findViewById(R.id.ivShortTimeGrade);
        this.tvShortTimeGrade = rootView.findViewById(R.id.tvShortTimeGrade);
        this.tvShortTimeSalary = rootView.findViewById(R.id.tvShortTimeSalary);
        this.vShortTimeDetailDivider = rootView.findViewById(R.id.vShortTimeDetailDivider);
        this.llShortTimeDetailBlock = rootView.findViewById(R.id.llShortTimeDetailBlock);
        this.ivShortTimeWorkPeriodTitle = rootView.findViewById(R.id.ivShortTimeWorkPeriodTitle);
        this.tvShortTimeWorkPeriodTitle = rootView.findViewById(R.id.tvShortTimeWorkPeriodTitle);
        this.ivShortTimeWorkPeriod = rootView.findViewById(R.id.ivShortTimeWorkPeriod);
        this.tvShortTimeWorkPeriod = rootView.findViewById(R.id.tvShortTimeWorkPeriod);
        this.ivShortTimeRequirePeople = rootView.findViewById(R.id.ivShortTimeRequirePeople);
        this.tvShortTimeRequirePeople = rootView.findViewById(R.id.tvShortTimeRequirePeople);
        this.tvShortTimeContactName = rootView.findViewById(R.id.tvShortTimeContactName);
        this.ivShortTimeInfoContactMobile = rootView.findViewById(R.id.ivShortTimeInfoContactMobile);
        this.tvShortTimeInfoContactMobile = rootView.findViewById(R.id.tvShortTimeInfoContactMobile);
        this.ivShortTimeInfoContactEmail = rootView.findViewById(R.id.ivShortTimeInfoContactEmail);
        this.tvShortTimeInfoContactEmail = rootView.findViewById(R.id.tvShortTimeInfoContactEmail);
        this.tvShortTimeInfoContactTel = rootView.findViewById(R.id.tvShortTimeInfoContactTel);
        this.clShortTimeMap = rootView.findViewById(R.id.clShortTimeMap);
        this.tvShortTimeJobUpdate = rootView.findViewById(R.id.tvShortTimeJobUpdate);
        this.tvShortTimeDescriptionTitle = rootView.findViewById(R.id.tvShortTimeDescriptionTitle);
        this.tvShortTimeDescription = rootView.findViewById(R.id.tvShortTimeDescription);
        this.ivShortTimeAddress = rootView.findViewById(R.id.ivShortTimeAddress);
        this.tvShortTimeAddress = rootView.findViewById(R.id.tvShortTimeAddress);
        this.ivShortTimeCategory = rootView.findViewById(R.id.ivShortTimeCategory);
        this.tvShortTimeCategory = rootView.findViewById(R.id.tvShortTimeCategory);
        this.btnShortTimeRoute = rootView.findViewById(R.id.btnShortTimeRoute);
        this.btnShortTimeMapDetail = rootView.findViewById(R.id.btnShortTimeMapDetail);
        // The cast to TextAdView is implied by the assignment from findViewById's generic return,
        // so a view of another class at this id throws ClassCastException here, during
        // construction.
        this.adView = rootView.findViewById(R.id.adView);
        this.clShortTimeFastApplyGuide = rootView.findViewById(R.id.clShortTimeFastApplyGuide);
        this.ivShortTimeFastApplyGuide = rootView.findViewById(R.id.ivShortTimeFastApplyGuide);
        this.clShortTimeBottomMenuFastApply = rootView.findViewById(R.id.clShortTimeBottomMenuFastApply);
        this.tvShortTimeBottomMenuFastApply = rootView.findViewById(R.id.tvShortTimeBottomMenuFastApply);
        this.svShortTimeInfo = rootView.findViewById(R.id.svShortTimeInfo);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, LayoutInflater has nothing to build LayoutParams from, so the root's
     * layout_ attributes in the XML are ignored. The layout's top element must be a LinearLayout,
     * or the cast throws ClassCastException.
     */
    public static ActivityJobInfoShortTimeBinding inflate(LayoutInflater inflater) {
        return new ActivityJobInfoShortTimeBinding((LinearLayout) inflater.inflate(R.layout.activity_job_info_short_time, null, false));
    }
}
