package app.resume.setting;

import androidx.lifecycle.Observer;

import app.resume.state.ResumeSettingState;
import tw.com.ixralor.view.resumeCenter.Page.ResumeSetting.ResumeSettingActivity;

/**
 * 履歷設定狀態 observer
 */
public final class ResumeSettingStateObserver<T> implements Observer<Object> {

    public final ResumeSettingActivity activity;

    public ResumeSettingStateObserver(ResumeSettingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        ResumeSettingState it = (ResumeSettingState) o;
        // Each state shows its message: from the response for Success, and the stored text
        // otherwise. Any other subtype shows nothing.
        if (it instanceof ResumeSettingState.Success) {
            activity.showMessage(((ResumeSettingState.Success) it).resumeSetting.getMsg());
        } else if(it instanceof ResumeSettingState.Failure){
            activity.showMessage(((ResumeSettingState.Failure) it).message);
        } else if(it instanceof ResumeSettingState.Timeout){
            activity.showMessage(((ResumeSettingState.Timeout) it).message);
        }
    }

}
