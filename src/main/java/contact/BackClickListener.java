package contact;

import android.view.View;

import tw.com.ixralor.view.resumeCenter.Page.Contact.ResumeContactActivity;

/** The page's back button: the same unsaved-change check as the system back. */
public final class BackClickListener implements View.OnClickListener {
    private final ResumeContactActivity activity;

    public BackClickListener(ResumeContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.confirmExit();
    }
}
