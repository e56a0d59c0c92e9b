package subscribedialog

import android.app.Dialog
import android.util.Patterns
import android.view.View
import databinding.DialogSubscribeBinding

/**
 * The dialog's confirm button. Where the email field shows, a valid address is required (else the
 * field tells so and the dialog stays); it is kept in helper.email, the dialog closes, onConfirm runs.
 */
class SubscribeConfirmAction(
    private val binding: DialogSubscribeBinding,
    private val helper: SubscribeDialog,
    private val dialog: Dialog
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (binding.editEmail.visibility == View.VISIBLE) {
            val email = binding.editEmail.text.toString().trim()
            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                binding.txtEmailError.visibility = View.VISIBLE
                return
            }
            helper.email = email
        }
        dialog.dismiss()
        helper.onConfirm()
    }
}
