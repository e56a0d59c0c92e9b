/*
 * Submits a job application from ApplyForJobActivity when a button is clicked. Indexes 0 and 1 run
 * the same steps: log a click_send_resume analytics event, then build an ApplyForJobData request
 * from the stored company and job ids, the chosen template's name, the self-introduction text and
 * the chosen resume's id. The request then goes to the activity view model's applyForJob. Any
 * other index throws a NullPointerException. The three Object fields are cast on every click, so
 * they must hold an ApplyForJobActivity and two Strings or nulls.
 */
package unnamed;

import app.util.Utils;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import app.ids.ViewIds;
import kotlin.jvm.internal.Intrinsics;
import tw.com.ixralor.model.data.requestParameter.ApplyForJobData;
import tw.com.ixralor.view.applyToJob.ApplyForJobActivity;

public final class ApplyForJobClickListener2 implements View.OnClickListener {
    /**
     * Selects the onClick branch; only 0 and 1 are handled.
     */
    public final int index;
    /**
     * Cast to ApplyForJobActivity on each click, so a wrong type fails with ClassCastException
     * when clicked rather than when constructed.
     */
    public final Object activity;
    public final Object companyId;
    public final Object jobId;

    public ApplyForJobClickListener2(int i, Object obj, Object obj2, Object obj3) {
        this.index = i;
        this.activity = obj;
        this.companyId = obj2;
        this.jobId = obj3;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        // Default cover-letter body, kept when the text box returns a null Editable.
        String str = "";
        if (i != 0) {
            if (i == 1) {
                Utils.trackUserEvent(((ApplyForJobActivity) this.activity).getAnalytics(), "click_send_resume", "screen", "application");
                // Starts from an empty request; every field the submission needs is set on the
                // lines below.
                ApplyForJobData applyForJobData = new ApplyForJobData(null, null, null, null, null, null, null, null, null, 511, null);
                applyForJobData.setCompanyId((String) this.companyId);
                applyForJobData.setJobId((String) this.jobId);
                // Title and resume id are read at click time, so they follow whatever template and
                // resume the activity holds at that moment.
                applyForJobData.setCoverLetterTitle(((ApplyForJobActivity) this.activity).getChooseTemplate().getName());
                EditText editText = (EditText) ((ApplyForJobActivity) this.activity)._$_findCachedViewById(ViewIds.introduceSelfText);
                // Fails fast, naming the view, if the cached lookup returns null.
                Intrinsics.checkNotNullExpressionValue(editText, "introduceSelfText");
                Editable text = editText.getText();
                if (text != null) {
                    str = text.toString();
                }
                applyForJobData.setCoverLetterContent(str);
                applyForJobData.setResumeId(((ApplyForJobActivity) this.activity).getChooseResume().getId());
                ((ApplyForJobActivity) this.activity).getViewModel().applyForJob(applyForJobData);
                return;
            }
            // Any index other than 0 or 1 ends here.
            throw null;
        }
        // Index 0 performs the same submission as index 1.
        Utils.trackUserEvent(((ApplyForJobActivity) this.activity).getAnalytics(), "click_send_resume", "screen", "application");
        ApplyForJobData applyForJobData2 = new ApplyForJobData(null, null, null, null, null, null, null, null, null, 511, null);
        applyForJobData2.setCompanyId((String) this.companyId);
        applyForJobData2.setJobId((String) this.jobId);
        applyForJobData2.setCoverLetterTitle(((ApplyForJobActivity) this.activity).getChooseTemplate().getName());
        EditText editText2 = (EditText) ((ApplyForJobActivity) this.activity)._$_findCachedViewById(ViewIds.introduceSelfText);
        Intrinsics.checkNotNullExpressionValue(editText2, "introduceSelfText");
        Editable text2 = editText2.getText();
        if (text2 != null) {
            str = text2.toString();
        }
        applyForJobData2.setCoverLetterContent(str);
        applyForJobData2.setResumeId(((ApplyForJobActivity) this.activity).getChooseResume().getId());
        ((ApplyForJobActivity) this.activity).getViewModel().applyForJob(applyForJobData2);
    }
}
