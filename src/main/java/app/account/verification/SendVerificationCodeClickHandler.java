/*
 * Handles the send-code button as a one-argument Kotlin function. It reads the phone number field
 * and checks it against a pattern of 09 followed by eight digits. A mismatch shows a format error
 * toast. A match stores the number on the activity and starts the send request. The request runs
 * on the io scheduler and delivers on the main thread, and its start, result and error are each
 * passed to a consumer bound to SendCodeViewModel.
 */
package app.account.verification;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import app.util.IntentFactory;
import app.ids.ViewIds;
import app.login.rx.SendCodeErrorConsumer;
import app.login.rx.SendCodeResultConsumer;
import app.login.rx.SendCodeStartConsumer;
import app.login.rx.SendCodeViewModel;
import app.ui.toast.CustomToast;

import app.util.Utils;

import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import tw.com.ixralor.R;
import tw.com.ixralor.view.account.subPage.identityVerification.PhoneVerificationActivity;

/**
 * Click handler for send verification code button.
 * Validates phone number format and sends verification code via SendCodeViewModel.
 */
public final class SendVerificationCodeClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    private final PhoneVerificationActivity activity;

    public SendVerificationCodeClickHandler(PhoneVerificationActivity activity) {
        // super(1) gives the Lambda its arity of one argument.
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(View it) {
        // A null view throws a NullPointerException before the field is read.
        if (it == null) {
            throw null;
        }
        String phoneNumber = IntentFactory.getTextValue((EditText) activity.findViewById(ViewIds.editTextPhoneNumber), "editTextPhoneNumber");
        // For example, "0912345678" matches, while "912345678" and "09123456789" fail, because
        // exactly eight digits must follow 09.
        boolean isPhoneNumber = Pattern.compile("^(09)\\d{8}$").matcher(phoneNumber).matches();
        if (isPhoneNumber) {
            String safePhoneNumber = IntentFactory.getTextValue((EditText) activity.findViewById(ViewIds.editTextPhoneNumber), "editTextPhoneNumber");
            if (safePhoneNumber == null) {
                throw null;
            }
            // The number must be stored before the request starts, since the state observer reads
            // activity.phoneNumber to pass it to the next screen.
            activity.phoneNumber = safePhoneNumber;
            SendCodeViewModel viewModel = activity.getViewModel();
            String safePhoneNumber2 = activity.phoneNumber;
            if (safePhoneNumber2 == null) {
                throw null;
            }
            // Clearing the view model's disposables before subscribing keeps only the new request
            // tracked there.
            viewModel.disposables.clear();
            // doOnSubscribe runs SendCodeStartConsumer as soon as the subscription begins, before
            // any result or error arrives.
            io.reactivex.disposables.Disposable b1 = viewModel.memberRepository.sendPhoneVerification(safePhoneNumber2, "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new SendCodeStartConsumer(viewModel))
                    .subscribe(new SendCodeResultConsumer<>(viewModel), new SendCodeErrorConsumer(viewModel));
            // Registering the subscription means that a later tap's clear() also reaches it.
            Utils.addToDisposables(b1, viewModel.disposables);
        } else {
            CustomToast toast = new CustomToast();
            Activity context = activity;
            String message = context.getString(R.string.accountPhoneFormulaError);
            toast.showBlueToast(context, message);
        }
        return Unit.INSTANCE;
    }
}
