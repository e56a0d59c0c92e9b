/*
 * When the contact field loses focus, trims its text, writes the trimmed value back into the
 * field, then shows the valid or invalid email state based on the activity's format check.
 */
package app.account.callbacks

import android.view.View
import android.widget.EditText
import app.ids.ViewIds
import tw.com.ixralor.view.account.subPage.ContractCustomerServiceActivity

class ContractFocusListener(val activity: ContractCustomerServiceActivity) :
    View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            val email = activity.findViewById<EditText>(ViewIds.editTextContractInformation)
                .text.toString().trim()
            // Writing the trimmed value back means the field itself loses its leading and trailing
            // spaces, not only the checked copy.
            activity.findViewById<EditText>(ViewIds.editTextContractInformation)
                .setText(email)

            if (activity.isEmailFormatValid(email)) {
                ContractCustomerServiceActivity.showEmailValid(activity)
            } else {
                ContractCustomerServiceActivity.showEmailInvalid(activity)
            }
        }
    }
}
