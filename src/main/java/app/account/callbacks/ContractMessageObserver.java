/*
 * Shows each String emitted by the observed LiveData as a blue toast on the customer service
 * screen.
 */
package app.account.callbacks;

import androidx.lifecycle.Observer;
import app.ui.toast.CustomToast;

import tw.com.ixralor.view.account.subPage.ContractCustomerServiceActivity;

public final class ContractMessageObserver<T> implements Observer {
    public final ContractCustomerServiceActivity activity;

    public ContractMessageObserver(ContractCustomerServiceActivity contractCustomerServiceActivity) {
        this.activity = contractCustomerServiceActivity;
    }

    @Override
    public void onChanged(Object o) {
        // The cast assumes the LiveData carries Strings; a value of another type throws
        // ClassCastException.
        String it = (String) o;
        new CustomToast().showBlueToast(this.activity, it);
    }
}
