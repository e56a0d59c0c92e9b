/*
 * Handles the buttons on the interview detail screen through an InterviewDetailBinder, reading its
 * activity and detailKey fields. Index 0 dials the number shown in the telephone text view, and
 * index 1 dials the one in the cellphone view, both through callPhone. Indexes 2, 3 and 4 log an
 * analytics event, then ask the view model to set the interview's status to ACCEPT, REJECT or
 * CANCELLATION, using detailKey as the interview id. A null view model or a null detailKey throws
 * before any status change, but after the event is logged. Other indexes throw.
 */
package unnamed;

import app.util.Utils;
import android.view.View;
import android.widget.TextView;

import app.ids.ViewIds;
import app.interview.ui.InterviewDetailBinder;
import app.interview.state.InterviewDetailViewModel;
import kotlin.jvm.internal.Intrinsics;
import tw.com.ixralor.model.data.requestParameter.InterviewStatus;
import tw.com.ixralor.view.onlineInquiry.chat.interview.InterviewDetailActivity;

public final class InterviewActionClickListener2 implements View.OnClickListener {
    public final int index;
    /**
     * Holds an InterviewDetailBinder; every branch casts it to that type and reaches the activity
     * through it.
     */
    public final Object activity;

    public InterviewActionClickListener2(int i, Object obj) {
        this.index = i;
        this.activity = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i == 4) {
                            // The event is logged before the null checks, so a cancel click is
                            // recorded even if the status change then fails.
                            Utils.trackUserEvent(InterviewDetailActivity.getAnalytics(((InterviewDetailBinder) this.activity).activity), "click_interview_cancel", "screen", "interview_detail");
                            InterviewDetailViewModel viewModel = ((InterviewDetailBinder) this.activity).activity.getViewModel();
                            // detailKey identifies the interview and is passed as the interviewId
                            // argument.
                            String str = ((InterviewDetailBinder) this.activity).detailKey;
                            if (viewModel == null) {
                                throw null;
                            } else if (str != null) {
                                viewModel.changeStatus(InterviewStatus.CANCELLATION, str);
                            } else {
                                // Called with a literal null, so this check always throws, naming
                                // interviewId.
                                Intrinsics.checkNotNullParameter(null, "interviewId");
                                throw null;
                            }
                        } else {
                            // Indexes above 4 throw.
                            throw null;
                        }
                    } else {
                        // Reject follows the same sequence as cancel: analytics, null checks, then
                        // changeStatus.
                        Utils.trackUserEvent(InterviewDetailActivity.getAnalytics(((InterviewDetailBinder) this.activity).activity), "click_interview_reject", "screen", "interview_detail");
                        InterviewDetailViewModel viewModel2 = ((InterviewDetailBinder) this.activity).activity.getViewModel();
                        String str2 = ((InterviewDetailBinder) this.activity).detailKey;
                        if (viewModel2 == null) {
                            throw null;
                        } else if (str2 != null) {
                            viewModel2.changeStatus(InterviewStatus.REJECT, str2);
                        } else {
                            Intrinsics.checkNotNullParameter(null, "interviewId");
                            throw null;
                        }
                    }
                } else {
                    // Accept follows the same sequence, with status ACCEPT.
                    Utils.trackUserEvent(InterviewDetailActivity.getAnalytics(((InterviewDetailBinder) this.activity).activity), "click_interview_accept", "screen", "interview_detail");
                    InterviewDetailViewModel viewModel3 = ((InterviewDetailBinder) this.activity).activity.getViewModel();
                    String str3 = ((InterviewDetailBinder) this.activity).detailKey;
                    if (viewModel3 == null) {
                        throw null;
                    } else if (str3 != null) {
                        viewModel3.changeStatus(InterviewStatus.ACCEPT, str3);
                    } else {
                        Intrinsics.checkNotNullParameter(null, "interviewId");
                        throw null;
                    }
                }
            } else {
                InterviewDetailActivity interviewDetailActivity = ((InterviewDetailBinder) this.activity).activity;
                TextView textView = (TextView) interviewDetailActivity.findCachedViewById(ViewIds.cellphoneText);
                Intrinsics.checkNotNullExpressionValue(textView, "cellphoneText");
                // The number is the text view's displayed content at click time, passed on exactly
                // as shown.
                String obj = textView.getText().toString();
                InterviewDetailActivity.callPhone(interviewDetailActivity, obj);
            }
        } else {
            InterviewDetailActivity interviewDetailActivity2 = ((InterviewDetailBinder) this.activity).activity;
            TextView textView2 = (TextView) interviewDetailActivity2.findCachedViewById(ViewIds.telephoneText);
            Intrinsics.checkNotNullExpressionValue(textView2, "telephoneText");
            // Index 0 uses the telephone field where index 1 uses the cellphone field; otherwise
            // the steps are the same.
            String obj2 = textView2.getText().toString();
            InterviewDetailActivity.callPhone(interviewDetailActivity2, obj2);
        }
    }
}
