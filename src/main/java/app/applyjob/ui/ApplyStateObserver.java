/*
 * Turns apply-state changes into UI. Loading shows the loading dialog, and Reset, Success and
 * Error cancel it. Success sends a local reload broadcast and builds a one-second scale-up and
 * fade-out of the success layout. It shows that layout with its illustration, hides the root, and
 * starts the animation one second later through PageAnimationStarter. When the animation ends,
 * AnimationEndListener finishes the activity. Error shows a toast, and ErrorToExit shows a toast
 * and finishes.
 */
package app.applyjob.ui;

import android.view.View;
import androidx.lifecycle.Observer;
import timber.log.Timber;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ids.ViewIds;
import app.jobapply.JobApplyViewModel;
import app.ui.toast.CustomToast;


import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.bumptech.glide.Glide;

import kotlin.jvm.internal.Intrinsics;

import tw.com.ixralor.R;
import tw.com.ixralor.view.applyToJob.ApplyForJobActivity;

public final class ApplyStateObserver implements Observer<JobApplyViewModel.ApplyState> {
    public final ApplyForJobActivity jobActivity;

    @Override // Observer
    public void onChanged(JobApplyViewModel.ApplyState it) {
        if (it instanceof JobApplyViewModel.ApplyState.Loading) {
            this.jobActivity.getLoadingDialog().show();
        } else if (it instanceof JobApplyViewModel.ApplyState.Reset) {
            this.jobActivity.getLoadingDialog().cancel();
        } else if (it instanceof JobApplyViewModel.ApplyState.Success) {
            this.jobActivity.getLoadingDialog().cancel();
            Intent intent = new Intent();
            intent.setAction("reloadOnlineInquriyAndNotification");
            // LocalBroadcastManager delivers only to receivers in this app's process that are
            // registered for this action.
            LocalBroadcastManager.getInstance(this.jobActivity).sendBroadcast(intent);
            ApplyForJobActivity applyForJobActivity = this.jobActivity;
            // All three animators target the success layout. Width and height grow from 1.0 to 1.5
            // times while alpha drops from 1 to 0.
            ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat((ConstraintLayout) applyForJobActivity._$_findCachedViewById(ViewIds.successApplyLayout), "scaleX", 1.0f, 1.5f);
            ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat((ConstraintLayout) applyForJobActivity._$_findCachedViewById(ViewIds.successApplyLayout), "scaleY", 1.0f, 1.5f);
            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat((ConstraintLayout) applyForJobActivity._$_findCachedViewById(ViewIds.successApplyLayout), "alpha", 1.0f, 0.0f);
            scaleXAnimator.setDuration(1000L);
            scaleYAnimator.setDuration(1000L);
            alphaAnimator.setDuration(1000L);
            AnimatorSet pageAnimation = new AnimatorSet();
            // The set is stored on the activity because PageAnimationStarter reads it from there.
            // If it is not stored before the post, that run throws.
            applyForJobActivity.pageAnimation = pageAnimation;
            // play().with() runs the three animators at the same time, so the whole set lasts 1000
            // ms.
            pageAnimation.play(scaleXAnimator).with(scaleYAnimator).with(alphaAnimator);
            pageAnimation.addListener(new AnimationEndListener(applyForJobActivity));
            ViewGroup successApplyLayout = (ConstraintLayout) this.jobActivity._$_findCachedViewById(ViewIds.successApplyLayout);
            Intrinsics.checkNotNullExpressionValue(successApplyLayout, "successApplyLayout");
            successApplyLayout.setVisibility(View.VISIBLE);
            int drawableRes = R.drawable.illustration_success_apply;
            Glide.with(this.jobActivity).load(Integer.valueOf(drawableRes)).into((ImageView) this.jobActivity._$_findCachedViewById(ViewIds.successApplyImage));
            ViewGroup root = (ConstraintLayout) this.jobActivity._$_findCachedViewById(ViewIds.root);
            Intrinsics.checkNotNullExpressionValue(root, "root");
            // Hiding the root leaves only the success layout and its illustration on screen.
            root.setVisibility(View.GONE);
            // The no-argument Handler binds to the calling thread's looper, which is the main
            // thread for a LiveData observer. The success view stays still for 1000 ms, animates
            // for 1000 ms more, and then the activity closes.
            new Handler().postDelayed(new PageAnimationStarter(this), 1000);
        } else if (it instanceof JobApplyViewModel.ApplyState.Error) {
            this.jobActivity.getLoadingDialog().cancel();
            JobApplyViewModel.ApplyState.Error failure = (JobApplyViewModel.ApplyState.Error) it;
            Timber.d("jjjj error message " + failure.msg, new Object[0]);
            new CustomToast().showBlueToast(this.jobActivity, failure.msg);
            if (!((Object) it instanceof IllegalStateException)) {
                return;
            }
            this.jobActivity.finish();
        } else if (it instanceof JobApplyViewModel.ApplyState.ErrorToExit) {
            new CustomToast().showBlueToast(this.jobActivity, ((JobApplyViewModel.ApplyState.ErrorToExit) it).msg);
            this.jobActivity.finish();
        }
    }

    public ApplyStateObserver(ApplyForJobActivity jobActivity2) {
        this.jobActivity = jobActivity2;
    }
}
