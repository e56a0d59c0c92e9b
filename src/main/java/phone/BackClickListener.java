package phone;

import android.view.View;

import tw.com.ixralor.view.resumeCenter.Page.Contact.EditPhoneActivity;

/** The page's back button: the same unsaved-change check as the system back. */
public final class BackClickListener implements View.OnClickListener {
    private final EditPhoneActivity activity;

    public BackClickListener(EditPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.handleBackPress();
    }
}
