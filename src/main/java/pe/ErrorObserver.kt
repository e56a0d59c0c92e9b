package pe

import androidx.lifecycle.Observer
import tw.com.ixralor.utils.menus.UtilsMenuTwoActivity

/** A failure told by the two-list menu's view model: its message as a toast. */
class ErrorObserver<T>(private val activity: UtilsMenuTwoActivity) : Observer<T> {
    override fun onChanged(value: T) {
        val message = (value as? Throwable)?.message ?: return
        activity.showToast(message)
    }
}
