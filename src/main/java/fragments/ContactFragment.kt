package fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import gt.CustomViewInterface
import model.MessageColor
import tw.com.ixralor.R
import tw.com.ixralor.view.bearFastApply.BearFastApplyActivity
import tw.com.ixralor.view.bearFastApply.SmsVerifyActivity
import tw.com.ixralor.view.bearFastApply.customView.BFAResumeCellInput

/**
 * The mobile page (step 1): the mobile the SMS code goes to. Once the code is sent, the code screen
 * opens (request 101); its answer comes back to the activity. isNewDevice is what that answer said.
 */
class ContactFragment : Fragment(), CustomViewInterface {
    var isNewDevice = false
    private var mobile = ""
    private var mobileCell: BFAResumeCellInput? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_bfa_contact, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = requireActivity() as BearFastApplyActivity
        mobileCell = view.findViewById<BFAResumeCellInput>(R.id.cellBfaMobile).also { it.setInterface(this) }
        activity.viewModel.mobileResult.observe(viewLifecycleOwner) { result ->
            activity.progressDialog?.dismiss()
            if (result.success && result.alreadySend) {
                activity.mobile = mobile.trim()
                val intent = Intent(activity, SmsVerifyActivity::class.java).putExtra("mobile", mobile.trim())
                activity.startActivityForResult(intent, 101)
            } else {
                mobileCell?.showMessage(result.messages.mobile.ifEmpty { result.messageData.content }, MessageColor.RED)
            }
        }
    }

    /** The mobile typed (kept while the page is hidden). */
    fun getMobile(): String = mobile.trim()

    /** Next on the mobile page: sends the SMS code to the mobile. */
    fun sendCode() {
        val activity = requireActivity() as BearFastApplyActivity
        if (getMobile().isEmpty()) {
            mobileCell?.showMessage(getString(R.string.bfaMobileEmpty), MessageColor.RED)
            return
        }
        activity.progressDialog?.show()
        activity.viewModel.checkMobile(getMobile())
    }

    override fun onTextChanged() {
        mobile = mobileCell?.value ?: ""
        mobileCell?.showMessage("", MessageColor.RED)
    }
}
