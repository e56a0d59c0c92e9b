package app.account.home

import android.app.Activity
import app.ui.toast.CustomToast

/**
 * Observer that shows a received error message as a toast
 */
class ErrorMessageConsumer<T>(val host: AccountFragment) : h2.o.p<T> {
    /**
     * A null message shows nothing; a non-null message that is not a String fails the cast.
     */
    override fun a(message: T) {
        (message as String?)?.let {
            val toast = CustomToast()
            toast.showBlueToast(host.k() as Activity, it)
        }
    }
}
