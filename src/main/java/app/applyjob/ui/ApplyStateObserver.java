package app.applyjob.ui;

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


import i2.b.a.i;
import i2.b.a.j;
import i2.b.a.n.g;

import l2.r.b.d;

import tw.com.ixralor.R;
import tw.com.ixralor.view.applyToJob.ApplyForJobActivity;

/**
 * Drives the loading dialog and the end of the screen from each apply state. State types not
 * listed here are ignored.
 */
public final class ApplyStateObserver<T> implements p<JobApplyViewModel.ApplyState> {
    public final ApplyForJobActivity jobActivity;

    @Override // Observer
    public void a(JobApplyViewModel.ApplyState it) {
        if (it instanceof JobApplyViewModel.ApplyState.Loading) {
            this.jobActivity.getLoadingDialog().show();
        } else if (it instanceof JobApplyViewModel.ApplyState.Reset) {
            this.jobActivity.getLoadingDialog().cancel();
        } else if (it instanceof JobApplyViewModel.ApplyState.Success) {
            this.jobActivity.getLoadingDialog().cancel();
            Intent intent = new Intent();
            // Receivers must listen for this exact action string, spelling included.
            intent.setAction("reloadOnlineInquriyAndNotification");
            h2.q.a.a.a(this.jobActivity).a(intent);
            ApplyForJobActivity applyForJobActivity = this.jobActivity;
            // The success layout grows to 1.5 times its size and fades to transparent. All three
            // animators run together for 1000 ms.
            ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat((ConstraintLayout) applyForJobActivity._$_findCachedViewById(ViewIds.successApplyLayout), "scaleX", 1.0f, 1.5f);
            ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat((ConstraintLayout) applyForJobActivity._$_findCachedViewById(ViewIds.successApplyLayout), "scaleY", 1.0f, 1.5f);
            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat((ConstraintLayout) applyForJobActivity._$_findCachedViewById(ViewIds.successApplyLayout), "alpha", 1.0f, 0.0f);
            scaleXAnimator.setDuration(1000L);
            scaleYAnimator.setDuration(1000L);
            alphaAnimator.setDuration(1000L);
            AnimatorSet pageAnimation = new AnimatorSet();
            // Kept on the activity so PageAnimationStarter can start it after the delay below.
            applyForJobActivity.pageAnimation = pageAnimation;
            pageAnimation.play(scaleXAnimator).with(scaleYAnimator).with(alphaAnimator);
            // The end listener logs the event and finishes the activity.
            pageAnimation.addListener(new AnimationEndListener(applyForJobActivity));
            ViewGroup successApplyLayout = (ConstraintLayout) this.jobActivity._$_findCachedViewById(ViewIds.successApplyLayout);
            d.a((Object) successApplyLayout, "successApplyLayout");
            // 0 is View.VISIBLE.
            successApplyLayout.setVisibility(0);
            j requestManager = i2.b.a.c_2.a(this.jobActivity);
            int drawableRes = R.drawable.illustration_success_apply;
            if (requestManager == null) {
                throw null;
            }
            i requestBuilder = new i(requestManager.a_4, requestManager, Drawable.class, requestManager.b);
            requestBuilder.i_2 = Integer.valueOf(drawableRes);
            requestBuilder.l = true;
            g options = i2.b.a.s.a.a(requestBuilder.b_3);
            requestBuilder.a(new i2.b.a.r.d().a(options));
            requestBuilder.a((ImageView) this.jobActivity._$_findCachedViewById(ViewIds.successApplyImage));
            ViewGroup root = (ConstraintLayout) this.jobActivity._$_findCachedViewById(ViewIds.root);
            d.a((Object) root, "root");
            // 8 is View.GONE for the root layout.
            root.setVisibility(8);
            // The success image stays still for 1000 ms, then the 1000 ms animation runs. The
            // activity therefore closes about two seconds after success.
            new Handler().postDelayed(new PageAnimationStarter(this), 1000);
        } else if (it instanceof JobApplyViewModel.ApplyState.Failure) {
            this.jobActivity.getLoadingDialog().cancel();
            JobApplyViewModel.ApplyState.Failure failure = (JobApplyViewModel.ApplyState.Failure) it;
            Timber.d("jjjj error message " + failure.message, new Object[0]);
            new CustomToast().showBlueToast(this.jobActivity, failure.message);
            if (!((Object) it instanceof IllegalStateException)) {
                return;
            }
            this.jobActivity.finish();
        } else if (it instanceof JobApplyViewModel.ApplyState.ExitError) {
            // ExitError always finishes the activity after the toast.
            new CustomToast().showBlueToast(this.jobActivity, ((JobApplyViewModel.ApplyState.ExitError) it).message);
            this.jobActivity.finish();
        }
    }

    public ApplyStateObserver(ApplyForJobActivity jobActivity2) {
        this.jobActivity = jobActivity2;
    }
}
