/*
 * On every text change, marks the email as valid or invalid using the activity's check, then hands
 * the problem description and the trimmed contact text to the activity to refresh the confirm
 * button.
 */
package app.account.callbacks

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import app.ids.ViewIds
import tw.com.ixralor.view.account.subPage.ContractCustomerServiceActivity

class ContractTextWatcher(val activity: ContractCustomerServiceActivity) : TextWatcher {
    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        text?.let {
            // The validity check sees the untrimmed changed text, while the button update below
            // trims the contact field, so a trailing space can affect the two differently.
            if (!ContractCustomerServiceActivity.checkEmailValid(activity, it.toString())) {
                ContractCustomerServiceActivity.showEmailInvalid(activity)
            } else {
                ContractCustomerServiceActivity.showEmailValid(activity)
            }
        }
        // This runs even when text is null. It reads both fields from the activity rather than
        // using the changed text, so the button follows their current contents.
        ContractCustomerServiceActivity.updateConfirmButton(activity,
            activity.findViewById<EditText>(ViewIds.editTextProblemDescription).text.toString(),
            activity.findViewById<EditText>(ViewIds.editTextContractInformation).text.toString()
                .trim()
        )
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // not used
    }

    override fun afterTextChanged(s: Editable?) {
        // not used
    }
}
