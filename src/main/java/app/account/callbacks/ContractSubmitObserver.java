/*
 * Reacts to the outcome of submitting a customer service request. On success it shows the success
 * dialog and resets the form to an empty state in which it cannot be submitted. On failure it
 * re-enables the confirm button so the user can retry.
 */
package app.account.callbacks;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import android.widget.EditText;

import app.ids.ViewIds;

import tw.com.ixralor.view.account.subPage.ContractCustomerServiceActivity;

public final class ContractSubmitObserver<T> implements Observer {
    public final ContractCustomerServiceActivity activity;

    public ContractSubmitObserver(ContractCustomerServiceActivity contractCustomerServiceActivity) {
        this.activity = contractCustomerServiceActivity;
    }

    @Override
    public void onChanged(Object o) {
        Boolean success = (Boolean) o;
        // A null outcome fails this not-null check and throws, instead of counting as a failure.
        Intrinsics.checkNotNullExpressionValue(success, "it");
        if (success) {
            ContractCustomerServiceActivity.getSuccessDialogOf(this.activity).show();
            ((EditText) this.activity.findViewById(ViewIds.editTextProblemDescription)).setText("");
            // The counter is set to 0 directly so it matches the cleared description.
            ContractCustomerServiceActivity.updateDescriptionCounter(this.activity, 0);
            this.activity.setConfirmButtonDisabled();
            return;
        }
        ContractCustomerServiceActivity.enableConfirm(this.activity);
    }
}
