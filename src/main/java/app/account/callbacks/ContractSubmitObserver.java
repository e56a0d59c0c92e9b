package app.account.callbacks;

import android.widget.EditText;

import app.ids.ViewIds;

import tw.com.ixralor.view.account.subPage.ContractCustomerServiceActivity;

/**
 * On success, shows the success dialog and resets the form. On failure, re-enables confirm so the
 * user can send again.
 */
public final class ContractSubmitObserver<T> implements h2.o.p {
    public final ContractCustomerServiceActivity activity;

    public ContractSubmitObserver(ContractCustomerServiceActivity contractCustomerServiceActivity) {
        this.activity = contractCustomerServiceActivity;
    }

    @Override
    public void a(Object o) {
        Boolean success = (Boolean) o;
        l2.r.b.d.a((Object) success, "it");
        if (success) {
            ContractCustomerServiceActivity.getSuccessDialogOf(this.activity).show();
            ((EditText) this.activity.getCachedView(ViewIds.editTextProblemDescription)).setText("");
            ContractCustomerServiceActivity.updateDescriptionCounter(this.activity, 0);
            this.activity.setConfirmButtonDisabled();
            return;
        }
        ContractCustomerServiceActivity.enableConfirm(this.activity);
    }
}
