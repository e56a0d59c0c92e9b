/*
 * Closes the works page when the header's back button is tapped, with no check of unsaved changes.
 */
package skillexpertise;

import android.view.View;

import tw.com.ixralor.view.resumeCenter.Page.SkillExpertise.MyWorks;

/** The header's back closes the page. */
public final class MyWorksBackClickListener implements View.OnClickListener {
    private final MyWorks activity;

    public MyWorksBackClickListener(MyWorks activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
