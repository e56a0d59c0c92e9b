/*
 * Handles clicks on the job-application screen; the action code fixed at construction picks one
 * branch, and in every branch the target is cast to ApplyForJobActivity. Codes 0 to 2 log an
 * analytics event and then either open the web resume centre with a bottom-in transition or show
 * the activity's template or resume dialog. Codes 3 and 4 show or hide the soft keyboard. Any
 * other code throws a NullPointerException through throw null.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.ids.ViewIds;
import app.ui.permission.DialogHelper;

import app.util.Utils;

import tw.com.ixralor.view.applyToJob.ApplyForJobActivity;
import tw.com.ixralor.view.resumeCenter.WebResumeCenterActivity;

public final class ApplyForJobClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Cast to ApplyForJobActivity only when clicked, so a target of another type fails with
     * ClassCastException at click time rather than at construction.
     */
    public final Object target;

    public ApplyForJobClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Utils.trackUserEvent(((ApplyForJobActivity) this.target).getAnalytics(), "click_view_resume", "screen", "application");
                Intent intent = new Intent((ApplyForJobActivity) this.target, WebResumeCenterActivity.class);
                DialogHelper.intentToActivityBottomIn((ApplyForJobActivity) this.target, intent);
                return;
            case 1:
                Utils.trackUserEvent(((ApplyForJobActivity) this.target).getAnalytics(), "click_choose_template", "screen", "application");
                // The dialog field is read at click time, so the activity must have built it
                // before the first click; a null field throws here.
                Dialog chooseTemplateDialog = ((ApplyForJobActivity) this.target).pickDialog;
                chooseTemplateDialog.show();
                return;
            case 2:
                Utils.trackUserEvent(((ApplyForJobActivity) this.target).getAnalytics(), "click_resume_change", "screen", "application");
                Dialog chooseResumeDialog = ((ApplyForJobActivity) this.target).resumeDialog;
                chooseResumeDialog.show();
                return;
            case 3:
                ApplyForJobActivity.showKeyboard((ApplyForJobActivity) this.target);
                return;
            case 4:
                ApplyForJobActivity applyForJobActivity = (ApplyForJobActivity) this.target;
                InputMethodManager inputMethodManager = applyForJobActivity.inputMethodManager;
                // The keyboard is hidden from the window that holds the self-introduction field;
                // flag 0 passes no extra hide conditions.
                EditText editText = (EditText) applyForJobActivity._$_findCachedViewById(ViewIds.introduceSelfText);
                inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                return;
            default:
                // throw null raises NullPointerException for an unknown action code.
                throw null;
        }
    }
}
