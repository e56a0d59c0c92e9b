/*
 * Handles the submit button of the identity-verification screen, choosing the work by the ordinal
 * of the activity's stage. Stage 0 hands the identity number to the view model. Stage 1 binds the
 * entered account and password to the third-party login named by loginWay. Stages 2 and 3 send a
 * phone verification code. Each repository call runs on the io scheduler, is observed on the main
 * thread and reports through view-model consumers. Its Disposable is then added to the view
 * model's disposables. The LoginAction objects created here reach back through this listener to
 * log analytics.
 */
package app.account.verification;

import io.reactivex.schedulers.Schedulers;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import app.util.IntentFactory;
import app.ids.ViewIds;
import app.login.rx.ResponseDiscardConsumer;
import app.login.rx.SendCodeLoadingConsumer;
import app.login.rx.PhoneVerificationResultConsumer;
import app.login.rx.LoadingFailConsumer;
import app.login.rx.ShowProgressConsumer;
import app.login.rx.PhoneVerificationConsumer;
import app.login.rx.FailureHandler;
import app.login.rx.IdentityVerificationViewModel;
import app.login.rx.LoginStartConsumer;
import app.login.rx.ThirdPartBindCompleteConsumer;
import app.login.rx.ResponseDiscardConsumer4;
import app.login.rx.VerifyErrorConsumer;
import app.login.rx.LoginProgressConsumer;
import app.login.rx.ThirdPartBindResultConsumer;
import app.login.rx.NoopConsumer;
import app.login.rx.LoginErrorConsumer2;
import app.login.rx.VerifyStartConsumer;
import app.login.rx.ThirdPartBindLoginConsumer;
import app.login.rx.LoginErrorConsumer;
import app.ui.toast.CustomToast;
import app.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

import tw.com.ixralor.model.data.requestParameter.BindAppleData;
import tw.com.ixralor.model.data.requestParameter.BindFacebookData;
import tw.com.ixralor.model.data.requestParameter.BindGoogleData;
import tw.com.ixralor.view.account.subPage.identityVerification.IdentityNumberVerificationActivity;

public final class SubmitClickListener implements View.OnClickListener {
    public final IdentityNumberVerificationActivity activity;

    public SubmitClickListener(IdentityNumberVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String identityNumber;
        IdentityVerificationViewModel viewModel;

        // Stage ordinals: 0 verifies the identity number, 1 binds a third-party login,
        // 2 sends the phone verification code, 3 registers with the entered phone number.
        switch (this.activity.stage.ordinal()) {

            // Stage 3 passes three gates in order. The RegisterCheckIcon view must be selected,
            // the phone text must be exactly ten characters, and appleUserId must be non-null. The
            // first two show a toast and send nothing when they fail.
            case 3: {
                CustomToast toast;
                IdentityNumberVerificationActivity activity;
                String st;

                ImageView registerCheckIcon = (ImageView) this.activity.findViewById
                        (ViewIds.RegisterCheckIcon);
                Intrinsics.checkExpressionValueIsNotNull(registerCheckIcon, "RegisterCheckIcon");
                if (registerCheckIcon.isSelected()) {
                    EditText editTextEnterPhoneNumber = (EditText) this.activity
                            .findViewById(ViewIds.editTextEnterPhoneNumber);
                    Intrinsics.checkExpressionValueIsNotNull(editTextEnterPhoneNumber, "editTextEnterPhoneNumber");
                    // Only the length is checked here. Nine or eleven characters give the toast,
                    // while any ten characters go on to the request.
                    if (editTextEnterPhoneNumber.getText().length() == 10) {

                        IdentityVerificationViewModel viewModel1 = this.activity.getViewModel();
                        EditText editTextEnterPhoneNumber1 = (EditText) this.activity
                                .findViewById(ViewIds.editTextEnterPhoneNumber);
                        Intrinsics.checkExpressionValueIsNotNull(editTextEnterPhoneNumber1, "editTextEnterPhoneNumber");
                        String phoneNumber =
                                String.valueOf(editTextEnterPhoneNumber1.getText());
                        String str = this.activity.appleUserId;

                        // A null appleUserId throws from checkNotNullParameter after both gates
                        // have passed, so no toast is shown and no request is sent.
                        if (str == null) {
                            Intrinsics.checkNotNullParameter(null, "appleUserID");
                            throw null;
                        }
                        // The view model's disposables are cleared before the new subscription is
                        // added to them. Only this stage clears them first.
                        viewModel1.disposables.clear();
                        // doOnSubscribe runs the loading consumer when the subscription starts.
                        // doOnSuccess lets the result consumer see the response before
                        // ResponseDiscardConsumer receives it, and errors go to
                        // LoadingFailConsumer.
                        Disposable r =
                        viewModel1.memberRepository.sendPhoneVerification(phoneNumber, str)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe(new SendCodeLoadingConsumer(viewModel1))
                                .doOnSuccess(new PhoneVerificationResultConsumer<>(viewModel1))
                                .subscribe(ResponseDiscardConsumer.INSTANCE, new LoadingFailConsumer(viewModel1));

                        Intrinsics.checkExpressionValueIsNotNull(r, "memberRepository.sendPho\u2026\n            .subscribe()");
                        // Adding the Disposable to the view model's disposables keeps it reachable
                        // by later clears of that collection, such as the one at the start of
                        // stage 3.
                        Utils.addToDisposables(r, viewModel1.disposables);
                        return;
                    } else {
                        CustomToast toast1 = new CustomToast();
                        IdentityNumberVerificationActivity activity1 = this.activity;
                        // Fixed toast text for a phone number of the wrong length.
                        toast1.showBlueToast(activity1, "\u8f38\u5165\u6b63\u78ba\u96fb\u8a71\u865f\u78bc");

                    }
                } else {
                     // Fixed toast text shown when the RegisterCheckIcon view is not selected.
                     toast = new CustomToast();
                     activity = this.activity;
                     st = "\u8acb\u52fe\u9078\u76f8\u95dc\u670d\u52d9\u689d\u6b3e";

                    toast.showBlueToast(activity, st);
                }


                return;
            }

            // Stage 0 prefers the activity's identityNumber field. It falls back to the
            // editTextIdentityNumber text only when that field equals the empty string. The check
            // itself and its result handling belong to verifyIdentityNumber.
            case 0: {
                String identityNumber2;
                if (!Intrinsics.areEqual(this.activity.identityNumber, "")) {
                    viewModel = this.activity.getViewModel();
                    identityNumber2 = this.activity.identityNumber;
                } else {
                    viewModel = this.activity.getViewModel();
                    identityNumber2 = IntentFactory.getText((EditText) this.activity.findViewById(ViewIds
                            .editTextIdentityNumber), "editTextIdentityNumber");
                }
                viewModel.verifyIdentityNumber(identityNumber2);
                return;
            }

            case 1: {

                String loginWay = this.activity.loginWay;

                // An empty loginWay ends the click with nothing sent.
                if (Intrinsics.areEqual(loginWay, "")) {
                    return;
                }


                // This is a string switch: each case value is the hash of one login-way name, and
                // equals confirms the match, so a colliding string does not match. A loginWay that
                // matches no branch sends nothing.
                switch (loginWay.hashCode()) {

                    case 221271033: {


                        if (loginWay.equals("loginByGoogle")) {
                            IdentityVerificationViewModel viewModel1 = this.activity
                                    .getViewModel();
                            String editTextIdentityNumber = IntentFactory.getText((EditText) this.activity
                                    .findViewById(ViewIds.editTextIdentityNumber),
                                    "editTextIdentityNumber");
                            String editTextEnterPassword = IntentFactory.getText((EditText) this.activity
                                    .findViewById(ViewIds.editTextEnterPassword),
                                    "editTextEnterPassword");
                            // Type 1 makes the LoginAction log the google method. The action and
                            // the account text both go to the success consumer.
                            LoginAction loginAction = new LoginAction(1, this);
                            if (viewModel1 == null) {
                                throw null;
                            }
                            // A null account or password throws here, before the bind data is
                            // built or any request starts.
                            if (editTextIdentityNumber == null) {
                                Intrinsics.checkNotNullParameter(null, "account");
                                throw null;
                            }
                            if (editTextEnterPassword == null) {
                                Intrinsics.checkNotNullParameter(null, "password");
                                throw null;
                            }
                            // Only the account and password are supplied to the bind data. Its
                            // other leading arguments are null.
                            BindGoogleData data = new BindGoogleData(null, null
                                    , null, null, null, null, editTextIdentityNumber,
                                    editTextEnterPassword, 63, null);
                            // doOnSubscribe shows progress, and doOnSuccess hands the response to
                            // ThirdPartBindResultConsumer. NoopConsumer receives the success
                            // afterwards, and errors go to LoginErrorConsumer2.
                            Disposable r = viewModel1.memberRepository.bindGoogle(data)
                                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new LoginProgressConsumer(viewModel1))
                                    .doOnSuccess(new ThirdPartBindResultConsumer<>(viewModel1,
                                            loginAction, editTextIdentityNumber)).subscribe(NoopConsumer.INSTANCE,
                                            new LoginErrorConsumer2(viewModel1));
                            Intrinsics.checkExpressionValueIsNotNull(r, "memberRepository.bindGoo\u2026lue = true\n            })");
                            Utils.addToDisposables(r, viewModel1.disposables);
                        }
                        break;
                    }

                    case 559423622: {

                        if (loginWay.equals("loginByFacebook")) {
                            IdentityVerificationViewModel viewModel1 = this.activity.getViewModel();
                            String editTextIdentityNumber = IntentFactory.getText((EditText) this.activity
                                    .findViewById(ViewIds.editTextIdentityNumber),
                                    "editTextIdentityNumber");
                            String editTextEnterPassword = IntentFactory.getText((EditText) this.activity
                                    .findViewById(ViewIds.editTextEnterPassword),
                                    "editTextEnterPassword");
                            // Type 0 makes the LoginAction log the facebook method.
                            LoginAction loginAction = new LoginAction(0, this);
                            if (viewModel1 == null) {
                                throw null;
                            }
                            if (editTextIdentityNumber == null) {
                                Intrinsics.checkNotNullParameter(null, "account");
                                throw null;
                            }
                            if (editTextEnterPassword == null) {
                                Intrinsics.checkNotNullParameter(null, "password");
                                throw null;
                            }
                            BindFacebookData fb = new BindFacebookData(null, null, null, null,
                                    null, null, editTextIdentityNumber, editTextEnterPassword, 63,
                                    null);
                            // Same shape as the loginByGoogle branch, with its own start,
                            // completion and error consumers. ResponseDiscardConsumer4 is the
                            // final success receiver.
                            Disposable r = viewModel1.memberRepository.bindFacebook(fb).subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new LoginStartConsumer(viewModel1))
                                    .doOnSuccess(new ThirdPartBindCompleteConsumer<>(viewModel1,
                                            loginAction, editTextIdentityNumber)).subscribe(
                                            ResponseDiscardConsumer4.INSTANCE, new
                                                    VerifyErrorConsumer(viewModel1));
                            Intrinsics.checkExpressionValueIsNotNull(r, "memberRepository.bindFac\u2026lue = true\n            })");
                            Utils.addToDisposables(r, viewModel1.disposables);
                        }
                        break;
                    }

                    case 1627546: {


                        // This branch also needs a non-empty appleUserId. When the id is empty the
                        // click sends nothing, and a null id passes this test and throws further
                        // down.
                        if (loginWay.equals("loginByApple") && !Intrinsics.areEqual(this.activity
                                .appleUserId, "")) {
                            IdentityVerificationViewModel viewModel1 = this.activity
                                    .getViewModel();
                            String editTextIdentityNumber = IntentFactory.getText((EditText) this.activity
                                    .findViewById(ViewIds.editTextIdentityNumber),
                                    "editTextIdentityNumber");
                            String editTextEnterPassword = IntentFactory.getText((EditText) this.activity
                                    .findViewById(ViewIds.editTextEnterPassword),
                                    "editTextEnterPassword");
                            String aid = this.activity.appleUserId;
                            // Type 2 makes the LoginAction log the Apple method.
                            LoginAction loginAction = new LoginAction(2, this);
                            if (viewModel1 == null) {
                                throw null;
                            }
                            if (editTextIdentityNumber == null) {
                                Intrinsics.checkNotNullParameter(null, "account");
                                throw null;
                            }
                            if (editTextEnterPassword == null) {
                                Intrinsics.checkNotNullParameter(null, "password");
                                throw null;
                            }
                            if (aid == null) {
                                Intrinsics.checkNotNullParameter(null, "AppleUserID");
                                throw null;
                            }
                            // BindAppleData carries the account, appleUserId and password. Its
                            // other leading arguments are null.
                            BindAppleData data = new BindAppleData(null, null,
                                    editTextIdentityNumber, aid, editTextEnterPassword, 3, null);
                            // Unlike the other two branches there is no doOnSuccess step.
                            // ThirdPartBindLoginConsumer is itself the success subscriber, and
                            // errors go to LoginErrorConsumer.
                            Disposable r = viewModel1.memberRepository.bindApple(data).subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new VerifyStartConsumer(viewModel1))
                                    .subscribe(new ThirdPartBindLoginConsumer(viewModel1,
                                            loginAction, editTextIdentityNumber),
                                            new LoginErrorConsumer(viewModel1));
                            Intrinsics.checkExpressionValueIsNotNull(r, "memberRepository.bindApp\u2026lue = true\n            })");
                            Utils.addToDisposables(r, viewModel1.disposables);
                        }
                        break;
                    }
                }
                return;
            }


            case 2: {
                // Stage 2 sends the phone field's text as it is, with no selection or length
                // check. Unlike stage 3, it does not clear the view model's disposables first.
                IdentityVerificationViewModel viewModel1 = this.activity.getViewModel();
                identityNumber = IntentFactory.getText((EditText) this.activity
                        .findViewById(ViewIds.editTextEnterPhoneNumber),
                        "editTextEnterPhoneNumber");
                if (identityNumber != null) {
                    // Same scheduling as stage 3, with ShowProgressConsumer on subscribe,
                    // PhoneVerificationConsumer on success and FailureHandler on error.
                    Disposable r = viewModel1.memberRepository.sendPhoneVerification(identityNumber,
                            "")
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new ShowProgressConsumer(viewModel1))
                            .doOnSuccess(new PhoneVerificationConsumer<>(viewModel1))
                            .subscribe(ResponseDiscardConsumer.INSTANCE, new FailureHandler
                                    (viewModel1));
                    Intrinsics.checkExpressionValueIsNotNull(r, "memberRepository.sendPho\u2026lue = true\n            })");
                    Utils.addToDisposables(r, viewModel1.disposables);

                } else {
                    // A null phone text throws before any request is built.
                    Intrinsics.checkNotNullParameter(null, "phoneNumber");
                    throw null;
                }
                break;
            }
        }

    }
}
