/*
 * Handles a tap on the resume row: it records a click_view_resume analytics event for the
 * application detail screen, opens WebResumeCenterActivity through DialogHelper, and then passes
 * the tapped view to DialogHelper.avoidDoubleClick.
 */
package app.jobapplication.content;

import android.content.Intent;
import android.view.View;

import app.ui.permission.DialogHelper;

import app.util.Utils;

import tw.com.ixralor.view.onlineInquiry.chat.jobApplicationContent.JobApplicationContentActivity;
import tw.com.ixralor.view.resumeCenter.WebResumeCenterActivity;

/**
 * A simple [View.OnClickListener] implementation that takes the user to the resume screen.
 */
public final class ResumeClickListener implements View.OnClickListener {

    /**
     * Used only to reach the activity, which supplies analytics, intent context and launcher.
     */
    public final JobApplicationContentObserver observer;

    public ResumeClickListener(JobApplicationContentObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onClick(View it) {
        Utils.trackUserEvent(JobApplicationContentActivity.getAnalytics(observer.activity), "click_view_resume", "screen", "application_detail");

        Intent resumeIntent = new Intent(observer.activity, WebResumeCenterActivity.class);
        DialogHelper.intentToActivityBottomIn(observer.activity, resumeIntent);

        DialogHelper.avoidDoubleClick(it);
    }
}
