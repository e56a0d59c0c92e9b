/*
 * Inflates the resume_setting layout, whose root is a ScrollView, and resolves sixteen views by id
 * in the constructor: a back image, default-setting texts, label and hint texts for resume and
 * MBTI, a resume footer, an MBTI result text and seven ImageView toggles. The references are
 * final, so they stay bound to the views found at construction. Both inflate overloads end in that
 * constructor, and getRoot returns the ScrollView.
 */
package lp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import tw.com.ixralor.R;

/** Binding of layout/resume_setting.xml: its root and the views the resume setting screen reads. */
public final class ResumeSettingBinding {

    /**
     * A ScrollView takes at most one direct child, so the looked-up views sit deeper; findViewById
     * still reaches them because it searches all descendants.
     */
    private final ScrollView rootView;
    public final ImageView btnBack;
    public final TextView btnDefaultSetting;
    public final TextView tvResumeSettingDefaultSetting;
    public final TextView tvResumeLabel;
    public final TextView tvResumeHint;
    public final ImageView ivResumeToggle;
    public final TextView tvResumeFooter;
    public final TextView tvMbtiLabel;
    public final TextView tvMbtiHint;
    public final TextView tvMbtiResult;
    public final ImageView ivMbtiToggle;
    /**
     * The five hidden-industry toggles are separate fields with numbered ids, so a sixth would
     * need a new field, a new id and a new lookup.
     */
    public final ImageView ivHiddenIndustry1Toggle;
    public final ImageView ivHiddenIndustry2Toggle;
    public final ImageView ivHiddenIndustry3Toggle;
    public final ImageView ivHiddenIndustry4Toggle;
    public final ImageView ivHiddenIndustry5Toggle;

    private ResumeSettingBinding(ScrollView rootView) {
        this.rootView = rootView;
        this.btnBack = rootView.findViewById(R.id.btnBack);
        this.btnDefaultSetting = rootView.findViewById(R.id.btnDefaultSetting);
        this.tvResumeSettingDefaultSetting = rootView.findViewById(R.id.tvResumeSettingDefaultSetting);
        this.tvResumeLabel = rootView.findViewById(R.id.tvResumeLabel);
        this.tvResumeHint = rootView.findViewById(R.id.tvResumeHint);
        this.ivResumeToggle = rootView.findViewById(R.id.ivResumeToggle);
        this.tvResumeFooter = rootView.findViewById(R.id.tvResumeFooter);
        this.tvMbtiLabel = rootView.findViewById(R.id.tvMbtiLabel);
        this.tvMbtiHint = rootView.findViewById(R.id.tvMbtiHint);
        this.tvMbtiResult = rootView.findViewById(R.id.tvMbtiResult);
        this.ivMbtiToggle = rootView.findViewById(R.id.ivMbtiToggle);
        this.ivHiddenIndustry1Toggle = rootView.findViewById(R.id.ivHiddenIndustry1Toggle);
        this.ivHiddenIndustry2Toggle = rootView.findViewById(R.id.ivHiddenIndustry2Toggle);
        this.ivHiddenIndustry3Toggle = rootView.findViewById(R.id.ivHiddenIndustry3Toggle);
        this.ivHiddenIndustry4Toggle = rootView.findViewById(R.id.ivHiddenIndustry4Toggle);
        this.ivHiddenIndustry5Toggle = rootView.findViewById(R.id.ivHiddenIndustry5Toggle);
    }

    public ScrollView getRoot() {
        return rootView;
    }

    public static ResumeSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ResumeSettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.resume_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Throws ClassCastException if the layout root is not a ScrollView.
        return new ResumeSettingBinding((ScrollView) root);
    }
}
