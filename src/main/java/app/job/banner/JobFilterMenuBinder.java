/*
 * Fills the job filter screen from one CheckAppMenu emission. The sections are job nature (grade),
 * work period, vacation, salary, job update, job feature, identity, education and work experience.
 * For each section it first lets the activity update the section's views from the list. It then
 * inflates one job_filter_tag view per Data item, sets the item's text, and attaches a selection
 * listener. Next it appends the tag to the section's flexbox and clicks it when the item is
 * already selected. Only after every section is filled is the scroll root made visible.
 */
package app.job.banner;

import kotlin.jvm.internal.Ref;
import timber.log.Timber;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.google.android.flexbox.FlexboxLayout;

import app.ids.ViewIds;
import tw.com.ixralor.R;
import tw.com.ixralor.model.data.responseData.CheckAppMenu;
import tw.com.ixralor.model.data.responseData.Data;
import tw.com.ixralor.view.job.JobFilterActivity;

import unnamed.JobFilterSelectionHandler;
import unnamed.SelectedStateSetter;

/**
 * Binds the job filter CheckAppMenu to its UI components
 */
public final class JobFilterMenuBinder implements Observer {
    public final JobFilterActivity activity;
    /**
     * Holds the LayoutInflater that is cast and used for every tag inflation. Its element must be
     * set before an emission arrives.
     */
    public final Ref.ObjectRef inflaterRef;

    public JobFilterMenuBinder(final JobFilterActivity activity, final Ref.ObjectRef inflaterRef) {
        this.activity = activity;
        this.inflaterRef = inflaterRef;
    }

    @Override
    public void onChanged(final Object o) {
        final JobFilterActivity activity = this.activity;
        final CheckAppMenu menu = (CheckAppMenu) o;
        // The first view passed is the section's flexbox and the rest are its labels. The work
        // experience section, further down, is handled inline instead of through this call.
        activity.updateEmptyViewVisibility(menu.getGrade(), new View[]{activity.findCachedViewById(ViewIds.jobNatureFlexboxLayout), activity.findCachedViewById(ViewIds.jobTypeLabel), activity.findCachedViewById(ViewIds.singleChoiceLabel)});
        for (final Data data : menu.getGrade()) {
            // The tag is wrapped in an ObjectRef because JobFilterSelectionHandler receives the
            // ref rather than the view.
            Ref.ObjectRef view = new Ref.ObjectRef<>();
            // Inflating with a null root returns the tag unattached. Its layout params are then
            // supplied by the flexbox when it is added.
            view.element = ((LayoutInflater) inflaterRef.element).inflate(R.layout.job_filter_tag, null);
            // Selection code 0 is for job nature. The job update section, below, passes 1.
            activity.setTagOnSelectListener((View) view.element, new JobFilterSelectionHandler(0, view, data, this));
            ((TextView) ((View) view.element).findViewById(ViewIds.tagText)).setText(data.getText());
            ((FlexboxLayout) activity.findCachedViewById(ViewIds.jobNatureFlexboxLayout)).addView((View) view.element);
            // The click comes after addView and after the listener is attached, so a preselected
            // item runs the same selection path as a user tap.
            if (data.isSelected()) {
                ((View) view.element).performClick();
            }
            // Logs the flexbox child count after each job nature tag is added, which shows how
            // many tags the section holds so far.
            Timber.d("jobNature childCount " + ((FlexboxLayout) activity.findCachedViewById(ViewIds.jobNatureFlexboxLayout)).getChildCount(), new Object[0]);
        }
        activity.updateEmptyViewVisibility(menu.getWorkPeriod(), new View[]{activity.findCachedViewById(ViewIds.jobWorkPeriodFlexboxLayout), activity.findCachedViewById(ViewIds.jobWorkPeriodLabel)});
        for (Data data : menu.getWorkPeriod()) {
            final View inflate = ((LayoutInflater) inflaterRef.element).inflate(R.layout.job_filter_tag, null);
            // Multi-choice sections use SelectedStateSetter with the section's index: work period
            // 0, vacation 1, job feature 2, identity 3 and education 4. Work experience, below,
            // uses 5. The indices line up with those of JobFilterClearObserver.
            activity.setTagOnSelectListener(inflate, new SelectedStateSetter(0, data));
            ((TextView)inflate.findViewById(ViewIds.tagText)).setText(data.getText());
            ((FlexboxLayout) activity.findCachedViewById(ViewIds.jobWorkPeriodFlexboxLayout)).addView(inflate);
            if (data.isSelected()) {
                inflate.performClick();
            }
        }
        activity.updateEmptyViewVisibility(menu.getVacation(), new View[]{activity.findCachedViewById(ViewIds.jobVacationFlexboxLayout), activity.findCachedViewById(ViewIds.jobVacationLabel)});
        for (Data data : menu.getVacation()) {
            final View inflate = ((LayoutInflater) inflaterRef.element).inflate(R.layout.job_filter_tag, null);
            activity.setTagOnSelectListener(inflate, new SelectedStateSetter(1, data));
            ((TextView)inflate.findViewById(ViewIds.tagText)).setText(data.getText());
            ((FlexboxLayout) activity.findCachedViewById(ViewIds.jobVacationFlexboxLayout)).addView(inflate);
            if (data.isSelected()) {
                inflate.performClick();
            }
        }

        // The salary section is given a third view, singleChooseJobSalaryLabel, alongside its
        // label and flexbox.
        activity.updateEmptyViewVisibility(menu.getSalary(), new View[]{activity.findCachedViewById(ViewIds.jobSalaryLabel), activity.findCachedViewById(ViewIds.jobSalaryFlexboxLayout), activity.findCachedViewById(ViewIds.singleChooseJobSalaryLabel)});
        for (Data data : menu.getSalary()) {
            Timber.d("hello jobFilter", new Object[0]);
            final Ref.ObjectRef view = new Ref.ObjectRef<>();
            view.element = ((LayoutInflater) inflaterRef.element).inflate(R.layout.job_filter_tag, null);
            // The salary listener also receives the whole menu, not just the item and the view
            // ref.
            activity.setTagOnSelectListener((View) view.element, new SalaryFilterListener(view, data, this, menu));
            ((TextView) ((View) view.element).findViewById(ViewIds.tagText)).setText(data.getText());
            ((FlexboxLayout) activity.findCachedViewById(ViewIds.jobSalaryFlexboxLayout)).addView((View) view.element);
            if (data.isSelected()) {
                ((View) view.element).performClick();
            }
        }

        // Job update, like job nature and salary, passes an extra single-choice label view.
        activity.updateEmptyViewVisibility(menu.getJobUpdate(), new View[]{activity.findCachedViewById(ViewIds.jobUpdateFlexboxLayout), activity.findCachedViewById(ViewIds.jobUpdateLabel), activity.findCachedViewById(ViewIds.singleChooseJobUpdateLabel)});
        for (final Data data : menu.getJobUpdate()) {
            Ref.ObjectRef view = new Ref.ObjectRef<>();
            view.element = ((LayoutInflater) inflaterRef.element).inflate(R.layout.job_filter_tag, null);
            // Selection code 1 marks the job update section for the shared
            // JobFilterSelectionHandler.
            activity.setTagOnSelectListener((View) view.element, new JobFilterSelectionHandler(1, view, data, this));
            ((TextView) ((View) view.element).findViewById(ViewIds.tagText)).setText(data.getText());
            ((FlexboxLayout) activity.findCachedViewById(ViewIds.jobUpdateFlexboxLayout)).addView((View) view.element);
            if (data.isSelected()) {
                ((View) view.element).performClick();
            }
        }
        activity.updateEmptyViewVisibility(menu.getJobFeature(), new View[]{activity.findCachedViewById(ViewIds.jobFeatureFlexboxLayout), activity.findCachedViewById(ViewIds.jobFeatureLabel)});
        for (final Data data : menu.getJobFeature()) {
            final View inflate = ((LayoutInflater) inflaterRef.element).inflate(R.layout.job_filter_tag, null);
            activity.setTagOnSelectListener(inflate, new SelectedStateSetter(2, data));
            ((TextView)inflate.findViewById(ViewIds.tagText)).setText(data.getText());
            ((FlexboxLayout) activity.findCachedViewById(ViewIds.jobFeatureFlexboxLayout)).addView(inflate);
            if (data.isSelected()) {
                inflate.performClick();
            }
        }

        activity.updateEmptyViewVisibility(menu.getIdentity(), new View[]{activity.findCachedViewById(ViewIds.identityFlexboxLayout), activity.findCachedViewById(ViewIds.identityLabel)});
        for (final Data data : menu.getIdentity()) {
            final View inflate = ((LayoutInflater) inflaterRef.element).inflate(R.layout.job_filter_tag, null);
            activity.setTagOnSelectListener(inflate, new SelectedStateSetter(3, data));
            ((TextView)inflate.findViewById(ViewIds.tagText)).setText(data.getText());
            ((FlexboxLayout) activity.findCachedViewById(ViewIds.identityFlexboxLayout)).addView(inflate);
            if (data.isSelected()) {
                inflate.performClick();
            }
        }
        activity.updateEmptyViewVisibility(menu.getEducation(), new View[]{activity.findCachedViewById(ViewIds.educationFlexboxLayout), activity.findCachedViewById(ViewIds.educationLabel)});
        for (final Data data : menu.getEducation()) {
            final View inflate = ((LayoutInflater) inflaterRef.element).inflate(R.layout.job_filter_tag, null);
            activity.setTagOnSelectListener(inflate, new SelectedStateSetter(4, data));
            ((TextView)inflate.findViewById(ViewIds.tagText)).setText(data.getText());
            ((FlexboxLayout) activity.findCachedViewById(ViewIds.educationFlexboxLayout)).addView(inflate);
            if (data.isSelected()) {
                inflate.performClick();
            }
        }
        Iterable<Data> workExpList = menu.getWorkExp();
        // A null work experience list hides the section's flexbox and label. Any non-null list
        // shows them, even an empty one, which then simply has no tags.
        if (workExpList == null) {
            FlexboxLayout flexboxLayout = (FlexboxLayout) activity.findCachedViewById(ViewIds.workExpFlexboxLayout);
            flexboxLayout.setVisibility(View.GONE);
            TextView textView1 = (TextView) activity.findCachedViewById(ViewIds.workExpLabel);
            textView1.setVisibility(View.GONE);
        } else {
            FlexboxLayout flexboxLayout = (FlexboxLayout) activity.findCachedViewById(ViewIds.workExpFlexboxLayout);
            flexboxLayout.setVisibility(View.VISIBLE);
            TextView textView1 = (TextView) activity.findCachedViewById(ViewIds.workExpLabel);
            textView1.setVisibility(View.VISIBLE);
        }
        // Tags are built only when the list exists, since iterating a null list would throw.
        if (workExpList != null) {
            for (final Data data : workExpList) {
                final View inflate = ((LayoutInflater) inflaterRef.element).inflate(R.layout.job_filter_tag, null);
                activity.setTagOnSelectListener(inflate, new SelectedStateSetter(5, data));
                ((TextView)inflate.findViewById(ViewIds.tagText)).setText(data.getText());
                ((FlexboxLayout) activity.findCachedViewById(ViewIds.workExpFlexboxLayout)).addView(inflate);
                if (data.isSelected()) {
                    inflate.performClick();
                }
            }
        }

        // Revealing the scroll root last means the screen appears only once every section,
        // including any preselected clicks, has been built.
        ConstraintLayout scrollLayout = (ConstraintLayout) activity.findCachedViewById(ViewIds.scrollRootLayout);
        scrollLayout.setVisibility(View.VISIBLE);
    }
}
