package app.account.home

import android.app.Activity
import app.ui.toast.CustomToast

/**
 * Observer that shows a received error message as a toast
 */
class ErrorMessageConsumer<T>(val host: AccountFragment) : androidx.lifecycle.Observer<T> {
    /**
     * A null message shows nothing; a non-null message that is not a String fails the cast.
     */
    override fun onChanged(message: T) {
        (message as String?)?.let {
            val toast = CustomToast()
            toast.showBlueToast(host.activity as Activity, it)
        }
    }
}
