/*
 * Disables the confirm button on the customer service screen each time the observed LiveData
 * emits, whatever the emitted Boolean is.
 */
package app.account.callbacks;

import androidx.lifecycle.Observer;
import tw.com.ixralor.view.account.subPage.ContractCustomerServiceActivity;

public final class ContractRefreshObserver<T> implements Observer {
    public final ContractCustomerServiceActivity activity;

    public ContractRefreshObserver(ContractCustomerServiceActivity contractCustomerServiceActivity) {
        this.activity = contractCustomerServiceActivity;
    }

    @Override
    public void onChanged(Object o) {
        // A value that is not a Boolean fails this cast; null passes it and still disables the
        // button.
        Boolean it = (Boolean) o;
        ContractCustomerServiceActivity.disableConfirm(this.activity);
    }
}
