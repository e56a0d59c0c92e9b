/*
 * Renders a JobApplicationContent onto the views of a JobApplicationContentActivity each time the
 * observed value changes. One onChanged call runs top to bottom: it shows or hides the
 * cancellation block, loads the applicant photo through Glide, and attaches a ResumeClickListener.
 * It then restyles the resume row by the resume style and sets the date, email, phone and
 * self-introduction fields. Every view is looked up through the activity's findCachedView, and
 * ResumeClickListener reaches the same activity back through this observer.
 */
package app.jobapplication.content;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import timber.log.Timber;

import app.ids.ViewIds;

import tw.com.ixralor.R;
import tw.com.ixralor.model.data.responseData.JobApplicationContent;
import tw.com.ixralor.view.onlineInquiry.chat.jobApplicationContent.JobApplicationContentActivity;

/**
 * A simple [Observer] implementation that updates the UI contents to display the current application details.
 */
public final class JobApplicationContentObserver<T> implements Observer {

    /**
     * The only state; view lookups, strings, color helpers and the click listener's navigation all
     * go through this activity.
     */
    public final JobApplicationContentActivity activity;

         @Override
         public void onChanged(Object value) {
                  // The cast is unchecked, so a value of any other type throws ClassCastException.
                  JobApplicationContent it = (JobApplicationContent) value;

                  // The reject block is shown only for a non-null, non-zero-length reason; both
                  // other cases set it to GONE, so an update without a reason hides a block shown
                  // by an earlier one.
                  if (it.getCancelReason() != null) {
                    if (it.getCancelReason().length() != 0) {
                      ((ConstraintLayout) activity.findCachedView(ViewIds.rejectLayout))
                              .setVisibility(View.VISIBLE);
                      ((TextView) activity.findCachedView(ViewIds.rejectResonText))
                              .setText(it.getCancelReason());
                      ((TextView) activity.findCachedView(ViewIds.resonTitleText))
                              .setText(it.getCancelTitle());
                    }else {
                      ((ConstraintLayout) activity.findCachedView(ViewIds.rejectLayout))
                              .setVisibility(View.GONE);
                    }
                  }
                  else {
                    ((ConstraintLayout) activity.findCachedView(ViewIds.rejectLayout))
                            .setVisibility(View.GONE);
                  }


                  // Glide.with binds the requests to the activity's lifecycle; the default options
                  // below are set on this manager again on every update.
                  RequestManager manager = Glide.with(activity);
                  RequestOptions options = new RequestOptions()
                          .placeholder(R.drawable.online_inquiry_chat_company_job_application_content_avatar);
                  // use a locked copy of the placeholder options as the manager's default options
                  RequestOptions defaultOptions = options.clone();
                  defaultOptions.lock();
                  manager.setDefaultRequestOptions(defaultOptions);
                  // The placeholder avatar is shown while the image at getPhotoUrl loads.
                  manager
                          .load(it.getPhotoUrl())
                          .into((CircleImageView) activity.findCachedView(ViewIds.userPhotoImageView));


                  // Debug log of the photo URL; the empty array is the format argument list.
                  Timber.d("jjjjjjj  "+it.getPhotoUrl(), new Object[0]);

                  // interaction listeners
                  ((ConstraintLayout) activity.findCachedView(ViewIds.resumeInfoLayout))
                          .setOnClickListener(new ResumeClickListener(this));

                  // fill in the static text content
                  ((TextView) activity.findCachedView(ViewIds.userNameText)).setText(activity.getString( R.string.name));
                  ((TextView) activity.findCachedView(ViewIds.checkResumeLabel)).setText(activity.getString( R.string.checkResume));

                  // fill in the specific application details
                  ((TextView) activity.findCachedView(ViewIds.userNameText)).setText(it.getName());

                  // style the views based on whether the resume is active or not
                  switch (it.getResumeStyle().ordinal()) {
                    // Branches are chosen by ordinal, so reordering the enum constants changes
                    // which one runs, and ordinals above 2 match none, leaving colors and icon as
                    // the previous update left them. Ordinal 0 keeps the listener attached above
                    // and sets the active colors and orange arrow, which also undoes gray styling
                    // from an earlier update because the same views are reused.
                    case 0:
                                // resume can be viewed
                                activity.setTextColorRes((TextView) activity.findCachedView(ViewIds.userNameText), R.color.lightNavy);
                                activity.setTextColorRes((TextView) activity.findCachedView(ViewIds.checkResumeLabel), R.color.colorPrimary);
                                ((ImageView) activity.findCachedView(ViewIds.checkResumeIcon)).setImageResource(R.drawable.ic_into_arrow_orange);
                                break;
                    // Ordinal 2 removes the click listener and replaces both the name and the
                    // label with fixed deleted-resume texts in gray.
                    case 2:
                                // resume deleted
                                ((ConstraintLayout) activity.findCachedView(ViewIds.resumeInfoLayout)).setOnClickListener((View.OnClickListener)null);
                                ((TextView) activity.findCachedView(ViewIds.userNameText)).setText(
                                        (CharSequence)activity.getString(R.string.resumeDelete));
                                ((TextView) activity.findCachedView(ViewIds.checkResumeLabel)).setText(
                                        (CharSequence)activity.getString(R.string.disableCheckResume));
                                activity.setTextColorRes((TextView) activity.findCachedView(ViewIds.userNameText), R.color.colorGray_BC);
                                activity.setTextColorRes((TextView) activity.findCachedView(ViewIds.checkResumeLabel), R.color.colorGray_BC);
                                ((ImageView) activity.findCachedView(ViewIds.checkResumeIcon)).setImageResource(R.drawable.ic_into_arrow_gray);
                                break;
                    // Ordinal 1 also grays the row and makes it unclickable, but the applicant's
                    // name set above stays visible.
                    case 1:
                                // resume can't be viewed
                                ((ConstraintLayout) activity.findCachedView(ViewIds.resumeInfoLayout)).setOnClickListener((View.OnClickListener)null);
                                activity.setTextColorRes((TextView) activity.findCachedView(ViewIds.userNameText), R.color.colorGray_BC);
                                activity.setTextColorRes((TextView) activity.findCachedView(ViewIds.checkResumeLabel), R.color.colorGray_BC);
                                ((ImageView) activity.findCachedView(ViewIds.checkResumeIcon)).setImageResource(R.drawable.ic_into_arrow_gray);
                           break;
                  }

                  // Each detail's value goes with its text and label views to the activity's
                  // setViewsVisibility before its text is set below.
                  activity.setViewsVisibility(it.getEnrollDate(), (TextView) activity.findCachedView(ViewIds.enrollDateText), (TextView) activity.findCachedView(ViewIds.enrollDateLabel));
                  activity.setViewsVisibility(it.getContactEmail(), (TextView) activity.findCachedView(ViewIds.emailText), (TextView) activity.findCachedView(ViewIds.emailLabel));
                  activity.setViewsVisibility(it.getContactPhone(), (TextView) activity.findCachedView(ViewIds.phoneText), (TextView) activity.findCachedView(ViewIds.phoneLabel));
                  activity.setViewsVisibility(it.getContent(), (TextView) activity.findCachedView(ViewIds.introduceSelfText), (TextView) activity.findCachedView(ViewIds.introduceSelfLabel));

                  ((TextView) activity.findCachedView(ViewIds.enrollDateText)).setText(it.getEnrollDate());
                  ((TextView) activity.findCachedView(ViewIds.emailText)).setText(it.getContactEmail());
                  ((TextView) activity.findCachedView(ViewIds.phoneText)).setText(it.getContactPhone());
                  ((TextView) activity.findCachedView(ViewIds.introduceSelfText)).setText(it.getContent());
        }

    /**
     * The activity is kept for every later onChanged call and for the click listener.
     */
    public JobApplicationContentObserver(JobApplicationContentActivity activity) {
        this.activity = activity;
    }
}
