package app.resume.center;

import androidx.appcompat.widget.AppCompatButton;

import app.ids.ViewIds;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import tw.com.ixralor.view.resumeCenter.WebResumeCenterActivity;

/**
 * 前進履歷中心
 */
public final class ResumeButtonObserver<T> implements Observer<Object> {

    public final WebResumeCenterActivity activity;

    public ResumeButtonObserver(WebResumeCenterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        Boolean it = (Boolean) o;
        // On true the page is skipped: this screen closes and the resume URL opens. Otherwise the
        // button waits for a tap, which first saves the "don't show again" choice.
        if (Intrinsics.areEqual(it, Boolean.valueOf(true))) {
            activity.finish();
            WebResumeCenterActivity.openResumeUrl(activity);
        } else {
            AppCompatButton resumeBtn = (AppCompatButton) activity.findCachedView(ViewIds.webResumeBtn);
            resumeBtn.setOnClickListener(new ResumeNoMoreShowClickListener(this));
        }
    }
}
