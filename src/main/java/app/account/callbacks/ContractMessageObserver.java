package app.account.callbacks;

import app.ui.toast.CustomToast;

import tw.com.ixralor.view.account.subPage.ContractCustomerServiceActivity;

/**
 * Shows each emitted message as a blue toast; unlike NotificationMessageObserver, a null message
 * is not filtered out here.
 */
public final class ContractMessageObserver<T> implements h2.o.p {
    public final ContractCustomerServiceActivity activity;

    public ContractMessageObserver(ContractCustomerServiceActivity contractCustomerServiceActivity) {
        this.activity = contractCustomerServiceActivity;
    }

    @Override
    public void a(Object o) {
        String it = (String) o;
        new CustomToast().showBlueToast(this.activity, it);
    }
}
