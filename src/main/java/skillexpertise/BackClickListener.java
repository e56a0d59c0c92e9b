package skillexpertise;

import android.view.View;

import tw.com.ixralor.view.resumeCenter.Page.SkillExpertise.ResumeSkillExpertise;

/** The header's back: leaves, asking first when a field has changed. */
public final class BackClickListener implements View.OnClickListener {
    private final ResumeSkillExpertise activity;

    public BackClickListener(ResumeSkillExpertise activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackRequested();
    }
}
