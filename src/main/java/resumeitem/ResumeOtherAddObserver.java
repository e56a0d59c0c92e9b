/*
 * On each emitted list, the observer replaces the contents of the activity's adapter list in place
 * and redraws every row, so the adapter keeps the same list object.
 */
package resumeitem;

import androidx.lifecycle.Observer;

import java.util.List;

import tw.com.ixralor.model.data.responseData.GetResumeOtherAddResponse;
import tw.com.ixralor.view.resumeCenter.Page.Condition.ResumeOtherAddActivity;

/** The items read become the page's list. */
public final class ResumeOtherAddObserver<T extends List<GetResumeOtherAddResponse.ResumeData>> implements Observer<T> {
    private final ResumeOtherAddActivity activity;

    public ResumeOtherAddObserver(ResumeOtherAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(T items) {
        // Clearing first means an empty emission empties the page's list instead of keeping the
        // old items.
        activity.getAdapter().items.clear();
        activity.getAdapter().items.addAll(items);
        activity.getAdapter().notifyDataSetChanged();
    }
}
