/*
 * Click listener for the contract customer-service screen's success dialog. Kind 0 cancels the
 * dialog, and kind 1 cancels it and then calls onBackPressed on the activity.
 */
package unnamed;

import android.view.View;

import tw.com.ixralor.view.account.subPage.ContractCustomerServiceActivity;

public final class ContractCustomerServiceClickListener implements View.OnClickListener {
    public final int kind;
    public final Object activity;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ContractCustomerServiceActivity.getSuccessDialogOf(
                        (ContractCustomerServiceActivity)this.activity).cancel();
                return;

            case 1:
                ContractCustomerServiceActivity.getSuccessDialogOf(
                        (ContractCustomerServiceActivity)this.activity).cancel();
                ((ContractCustomerServiceActivity)this.activity).onBackPressed();
                return;

            // Any kind other than 0 or 1 throws NullPointerException on click.
            default:
                throw null;
        }
    }

    public ContractCustomerServiceClickListener(int i, Object obj) {
        this.kind = i;
        this.activity = obj;
    }
}
