package app.account.callbacks;

import tw.com.ixralor.view.account.subPage.ContractCustomerServiceActivity;

/**
 * Any emitted value disables the confirm button; the Boolean itself is not read.
 */
public final class ContractRefreshObserver<T> implements h2.o.p {
    public final ContractCustomerServiceActivity activity;

    public ContractRefreshObserver(ContractCustomerServiceActivity contractCustomerServiceActivity) {
        this.activity = contractCustomerServiceActivity;
    }

    @Override
    public void a(Object o) {
        Boolean it = (Boolean) o;
        ContractCustomerServiceActivity.disableConfirm(this.activity);
    }
}
