/*
 * Shows or hides the "clear" label of one job filter section each time the filter view model emits
 * a count for that section. Each emitted FilterCount subtype is matched to one of six sections:
 * work period, vacation, job feature, identity, education or work experience. The activity's
 * isCountAtLeastTwo check on the count decides the label's visibility. When the label is shown, it
 * gets a fresh JobFilterFlexboxClickListener holding this observer and the section's index, 0 to
 * 5. These are the same indices JobFilterMenuBinder gives its SelectedStateSetter for each
 * section.
 */
package app.job.banner;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.ids.ViewIds;
import app.job.search.JobFilterViewModel;

import tw.com.ixralor.view.job.JobFilterActivity;

import unnamed.JobFilterFlexboxClickListener;

/**
 * The observer needs the activity for its cached view lookups and its count check, so it must be
 * registered against that live activity.
 */
public final class JobFilterClearObserver implements Observer {
    public final JobFilterActivity activity;

    public JobFilterClearObserver(final JobFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(final Object o) {
        boolean isAtLeastOne;
        // The cast accepts null or any FilterCount, but only the six subtypes below change the UI.
        // Any other value is ignored.
        final JobFilterViewModel.FilterCount filterCount = (JobFilterViewModel.FilterCount) o;
        if (filterCount instanceof JobFilterViewModel.FilterCount.WorkPeriodCount) {
            // The work period section uses index 0. For example, if the check passes,
            // clearWorkPeriodLabel becomes visible and its click listener is built with 0.
            isAtLeastOne = activity.isCountAtLeastTwo(((JobFilterViewModel.FilterCount.WorkPeriodCount) filterCount).count);
            final TextView textView;
            if (isAtLeastOne) {
                textView = (TextView) activity.findCachedViewById(ViewIds.clearWorkPeriodLabel);
                textView.setVisibility(View.VISIBLE);
                // Each passing update replaces the label's click listener with a new one. Only the
                // most recent listener is kept.
                activity.findCachedViewById(ViewIds.clearWorkPeriodLabel).setOnClickListener(new JobFilterFlexboxClickListener(0, this));
            } else {
                textView = (TextView) activity.findCachedViewById(ViewIds.clearWorkPeriodLabel);
                // INVISIBLE, unlike GONE, keeps the label's space in the layout, so the row does
                // not shift as the label toggles.
                textView.setVisibility(View.INVISIBLE);
            }
        } else if (filterCount instanceof JobFilterViewModel.FilterCount.VacationCount) {
            // The vacation section uses index 1.
            isAtLeastOne = activity.isCountAtLeastTwo(((JobFilterViewModel.FilterCount.VacationCount) filterCount).count);
            final TextView textView;
            if (isAtLeastOne) {
                textView = (TextView) activity.findCachedViewById(ViewIds.clearVacationLabel);
                textView.setVisibility(View.VISIBLE);
                activity.findCachedViewById(ViewIds.clearVacationLabel).setOnClickListener(new JobFilterFlexboxClickListener(1, this));
            } else {
                textView = (TextView) activity.findCachedViewById(ViewIds.clearVacationLabel);
                textView.setVisibility(View.INVISIBLE);
            }
        } else if (filterCount instanceof JobFilterViewModel.FilterCount.JobFeatureCount) {
            // The job feature section uses index 2.
            isAtLeastOne = activity.isCountAtLeastTwo(((JobFilterViewModel.FilterCount.JobFeatureCount) filterCount).count);
            final TextView textView;
            if (isAtLeastOne) {
                textView = (TextView) activity.findCachedViewById(ViewIds.clearjobFeatureLabel);
                textView.setVisibility(View.VISIBLE);
                activity.findCachedViewById(ViewIds.clearjobFeatureLabel).setOnClickListener(new JobFilterFlexboxClickListener(2, this));
            } else {
                textView = (TextView) activity.findCachedViewById(ViewIds.clearjobFeatureLabel);
                textView.setVisibility(View.INVISIBLE);
            }
        } else if (filterCount instanceof JobFilterViewModel.FilterCount.IdentityCount) {
            // The identity section uses index 3.
            isAtLeastOne = activity.isCountAtLeastTwo(((JobFilterViewModel.FilterCount.IdentityCount) filterCount).count);
            final TextView textView;
            if (isAtLeastOne) {
                textView = (TextView) activity.findCachedViewById(ViewIds.clearIdentityLabel);
                textView.setVisibility(View.VISIBLE);
                activity.findCachedViewById(ViewIds.clearIdentityLabel).setOnClickListener(new JobFilterFlexboxClickListener(3, this));
            } else {
                textView = (TextView) activity.findCachedViewById(ViewIds.clearIdentityLabel);
                textView.setVisibility(View.INVISIBLE);
            }
        } else if (filterCount instanceof JobFilterViewModel.FilterCount.EducationCount) {
            // The education section uses index 4.
            isAtLeastOne = activity.isCountAtLeastTwo(((JobFilterViewModel.FilterCount.EducationCount) filterCount).count);
            final TextView textView;
            if (isAtLeastOne) {
                textView = (TextView) activity.findCachedViewById(ViewIds.clearEducationLabel);
                textView.setVisibility(View.VISIBLE);
                activity.findCachedViewById(ViewIds.clearEducationLabel).setOnClickListener(new JobFilterFlexboxClickListener(4, this));
            } else {
                textView = (TextView) activity.findCachedViewById(ViewIds.clearEducationLabel);
                textView.setVisibility(View.INVISIBLE);
            }
        } else if (filterCount instanceof JobFilterViewModel.FilterCount.WorkExpCount) {
            // The work experience section uses index 5.
            isAtLeastOne = activity.isCountAtLeastTwo(((JobFilterViewModel.FilterCount.WorkExpCount) filterCount).count);
            final TextView textView;
            if (isAtLeastOne) {
                textView = (TextView) activity.findCachedViewById(ViewIds.clearWorkExpLabel);
                textView.setVisibility(View.VISIBLE);
                activity.findCachedViewById(ViewIds.clearWorkExpLabel).setOnClickListener(new JobFilterFlexboxClickListener(5, this));
            } else {
                textView = (TextView) activity.findCachedViewById(ViewIds.clearWorkExpLabel);
                textView.setVisibility(View.INVISIBLE);
            }
        }
    }
}
