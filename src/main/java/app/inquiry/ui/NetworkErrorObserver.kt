/*
 * Shows a failure toast and the fragment's network-error dialog whenever the observed value is
 * true; a non-Boolean value throws at the cast.
 */
package app.inquiry.ui

import android.app.Activity
import androidx.lifecycle.Observer

class NetworkErrorObserver<T : Any>(private val fragment: OnlineInquiryFragment) : Observer<T>{
    override fun onChanged(t: T) {
        if (t as Boolean) {
            fragment.messageHelper.showBlueToast(fragment.activity as Activity, "網路連線失敗")
            fragment.networkErrorDialog.show()
        }
    }
}
