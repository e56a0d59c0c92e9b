/*
 * Clears the selection inside one filter group on the job filter screen. Actions 0 to 5 map in
 * order to the work period, vacation, feature, identity, education and work experience
 * FlexboxLayouts. filterHost is a JobFilterClearObserver whose activity field supplies the
 * JobFilterActivity. Every branch looks up its layout by view id through findCachedViewById and
 * calls clearChildSelectExcept with null as the second argument. To add a group, add a case with
 * its view id and use the matching action code where the listener is built; an unknown code ends
 * in a NullPointerException.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.google.android.flexbox.FlexboxLayout;

import app.ids.ViewIds;
import app.job.banner.JobFilterClearObserver;
import tw.com.ixralor.view.job.JobFilterActivity;

public final class JobFilterFlexboxClickListener implements View.OnClickListener {
  @Override public final void onClick(View v) {
    switch (action) {
      case 0: {
        JobFilterActivity jobFilterActivity = ((JobFilterClearObserver) filterHost).activity;
        FlexboxLayout jobWorkPeriodFlexboxLayout = (FlexboxLayout) (jobFilterActivity.findCachedViewById(ViewIds.jobWorkPeriodFlexboxLayout));
        // If the id is missing from the activity's layout, this throws with the group's name and
        // nothing is cleared. The same check guards each of the other five groups.
        Intrinsics.checkNotNullExpressionValue(jobWorkPeriodFlexboxLayout, "jobWorkPeriodFlexboxLayout");
        jobFilterActivity.clearChildSelectExcept( jobWorkPeriodFlexboxLayout, null);
        break;
      }
      case 1: {
        JobFilterActivity jobFilterActivity = ((JobFilterClearObserver) filterHost).activity;
        FlexboxLayout jobVacationFlexboxLayout = (FlexboxLayout) (jobFilterActivity.findCachedViewById(ViewIds.jobVacationFlexboxLayout));
        Intrinsics.checkNotNullExpressionValue(jobVacationFlexboxLayout, "jobVacationFlexboxLayout");
        jobFilterActivity.clearChildSelectExcept( jobVacationFlexboxLayout, null);
        break;
      }
      case 2: {
        JobFilterActivity jobFilterActivity = ((JobFilterClearObserver) filterHost).activity;
        FlexboxLayout jobFeatureFlexboxLayout = (FlexboxLayout) (jobFilterActivity.findCachedViewById(ViewIds.jobFeatureFlexboxLayout));
        Intrinsics.checkNotNullExpressionValue(jobFeatureFlexboxLayout, "jobFeatureFlexboxLayout");
        jobFilterActivity.clearChildSelectExcept( jobFeatureFlexboxLayout, null);
        break;
      }
      case 3: {
        JobFilterActivity jobFilterActivity = ((JobFilterClearObserver) filterHost).activity;
        FlexboxLayout identityFlexboxLayout = (FlexboxLayout) (jobFilterActivity.findCachedViewById(ViewIds.identityFlexboxLayout));
        Intrinsics.checkNotNullExpressionValue(identityFlexboxLayout, "identityFlexboxLayout");
        jobFilterActivity.clearChildSelectExcept( identityFlexboxLayout, null);
        break;
      }
      case 4: {
        JobFilterActivity jobFilterActivity = ((JobFilterClearObserver) filterHost).activity;
        FlexboxLayout educationFlexboxLayout = (FlexboxLayout) (jobFilterActivity.findCachedViewById(ViewIds.educationFlexboxLayout));
        Intrinsics.checkNotNullExpressionValue(educationFlexboxLayout, "educationFlexboxLayout");
        jobFilterActivity.clearChildSelectExcept( educationFlexboxLayout, null);
        break;
      }
      case 5: {
        JobFilterActivity jobFilterActivity = ((JobFilterClearObserver) filterHost).activity;
        FlexboxLayout workExpFlexboxLayout = (FlexboxLayout) (jobFilterActivity.findCachedViewById(ViewIds.workExpFlexboxLayout));
        Intrinsics.checkNotNullExpressionValue(workExpFlexboxLayout, "workExpFlexboxLayout");
        jobFilterActivity.clearChildSelectExcept( workExpFlexboxLayout, null);
        break;
      }
      // Codes outside 0 to 5 raise a NullPointerException through `throw null`.
      default:throw null;
    }
  }

  public JobFilterFlexboxClickListener(final int action, final Object filterHost) {
    this.action=action;
    this.filterHost=filterHost;
  }

  public final int action;

  public final Object filterHost;
}
