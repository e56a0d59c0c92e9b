/*
 * A click handler that sends a delete for the works page's current item through its view model,
 * passing the page's delete action and its resume id.
 */
package skillexpertise;

import android.view.View;

import tw.com.ixralor.view.resumeCenter.Page.SkillExpertise.MyWorks;
import viewmodel.MyWorksViewModel;

/** The header's delete: deletes the shown work through the page's delete action. */
public final class MyWorksDeleteClickListener implements View.OnClickListener {
    private final MyWorks activity;

    public MyWorksDeleteClickListener(MyWorks activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // An empty delete action means there is nothing to delete, so the click is ignored and no
        // request goes out.
        if (!activity.deleteApi.isEmpty()) {
            ((MyWorksViewModel) activity.viewModelLazy.getValue()).deleteWork(activity.deleteApi, activity.resumeId);
        }
    }
}
