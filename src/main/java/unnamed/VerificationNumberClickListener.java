/*
 * Handles clicks on the verification-code screen, with the variant choosing the action. Variant 0
 * clears code focus and hides the keyboard. Variant 1 reads the entered code and passes it to the
 * view model's verifyCode, showing a toast if either step throws. Variant 2 asks the repository to
 * send a phone verification again for the stored number, then restarts the countdown. Variant 3
 * hides the keyboard before going back.
 */
package unnamed;

import app.util.Utils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;
import android.os.CountDownTimer;
import android.view.View;

import app.login.rx.LoadingStartConsumer;
import app.login.rx.LoadingStopConsumer;
import app.login.rx.LoadingStopOnErrorConsumer;
import app.login.rx.PhoneVerificationViewModel;
import app.login.rx.ResponseDiscardConsumer2;
import app.ui.toast.CustomToast;

import tw.com.ixralor.view.account.subPage.identityVerification.EnterVerificationNumberActivity;

public final class VerificationNumberClickListener implements View.OnClickListener {
    public final int variant;
    public final Object owner;

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        int i = this.variant;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        // Variants other than 0 to 3 throw NullPointerException through throw
                        // null.
                        throw null;
                    }
                    ((EnterVerificationNumberActivity) this.owner).hideKeyboard();
                    ((EnterVerificationNumberActivity) this.owner).onBackPressed();
                    return;
                }
                PhoneVerificationViewModel viewModel = ((EnterVerificationNumberActivity) this.owner).getViewModel();
                String phoneNumber = ((EnterVerificationNumberActivity) this.owner).phoneNumber;
                // A resend needs phoneNumber set; if it is null, Kotlin's parameter check throws.
                if (phoneNumber != null) {
                    // The view model's disposables are emptied before the new subscription is
                    // added to them.
                    viewModel.disposables.clear();
                    // The request is subscribed on the io scheduler and observed on the main
                    // thread. Loading start, stop on success and stop on error go through the
                    // three consumers, and the response value itself is dropped by
                    // ResponseDiscardConsumer2.
                    io.reactivex.disposables.Disposable disposable = viewModel.memberRepository.sendPhoneVerification(phoneNumber, "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new LoadingStartConsumer(viewModel)).doOnSuccess(new LoadingStopConsumer<>(viewModel)).subscribe(ResponseDiscardConsumer2.INSTANCE, new LoadingStopOnErrorConsumer(viewModel));
                    Intrinsics.checkNotNullExpressionValue(disposable, "memberRepository.sendPho…ue = false\n            })");
                    Utils.addToDisposables(disposable, viewModel.disposables);
                    // countDownTimer is read like a lateinit property; if it was never set, this
                    // throws instead of restarting.
                    CountDownTimer countDownTimer = ((EnterVerificationNumberActivity) this.owner).countDownTimer;
                    if (countDownTimer != null) {
                        // The running timer is cancelled before startCountDown is called, so the
                        // old countdown stops ticking.
                        countDownTimer.cancel();
                        ((EnterVerificationNumberActivity) this.owner).startCountDown();
                        new CustomToast().showBlueToast((EnterVerificationNumberActivity) this.owner, "重新發送驗證碼");
                        return;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("countDownTimer");
                    throw null;
                }
                Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
                throw null;
            }
            // Both getVerificationCode and verifyCode are wrapped. An exception from either logs a
            // Timber debug line and shows the same toast, so the click does not crash.
            try {
                EnterVerificationNumberActivity enterVerificationNumberActivity = (EnterVerificationNumberActivity) this.owner;
                String verificationCode = enterVerificationNumberActivity.getVerificationCode();
                try {
                    ((EnterVerificationNumberActivity) this.owner).getViewModel().verifyCode(verificationCode);
                } catch (Exception e) {
                    Object[] objArr = new Object[0];
                    timber.log.Timber.d("call toast", objArr);
                    new CustomToast().showBlueToast((EnterVerificationNumberActivity) this.owner, "請輸入驗證碼");
                }
            } catch (Exception e2) {
                Object[] objArr2 = new Object[0];
                timber.log.Timber.d("call toast", objArr2);
                new CustomToast().showBlueToast((EnterVerificationNumberActivity) this.owner, "請輸入驗證碼");
            }
        } else {
            ((EnterVerificationNumberActivity) this.owner).clearCodeFocus();
            ((EnterVerificationNumberActivity) this.owner).hideKeyboard();
        }
    }

    public VerificationNumberClickListener(int i, Object obj) {
        this.variant = i;
        this.owner = obj;
    }
}
