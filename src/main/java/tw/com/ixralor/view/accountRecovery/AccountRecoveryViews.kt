package tw.com.ixralor.view.accountRecovery

import android.app.Activity
import android.view.View
import fr.HeaderInterface
import tw.com.ixralor.utils.emptyPage.EmptyPage
import ws.ErrorMessage
import ws.RequestType

/** The account recovery header's two slots (0 right, 1 left). */
interface HeaderCallback : HeaderInterface {
    fun onRightClick()
    fun onLeftClick()

    override fun changeFragment(id: Int) {
        if (id == 0) onRightClick() else onLeftClick()
    }
}

/** The loading view shows while the first status request runs; the ID card check leaves it as it is (a dialog shows then). */
fun requestStatusVisibility(isLoading: Boolean, type: RequestType, current: Int): Int =
    if (type == RequestType.BASIC) (if (isLoading) View.VISIBLE else View.GONE) else current

/** The error page's button runs the retry. */
fun EmptyPage.retry(action: () -> Unit, activity: Activity) {
    this.activity = activity
    setOnBtnClickListener { action() }
}

/** Shows the error's message with a retry button (its listener stays). */
fun EmptyPage.initViewByMessage(message: ErrorMessage) {
    messageText = message.string
    buttonText = "重新整理"
    refreshViews()
}

/** The screen's root padded for the system bars, with both bars in the given colour. */
fun tw.com.ixralor.view.CheckAPIActivity.view(view: View, backgroundColor: Int) {
    tw.com.ixralor.view.CheckAPIActivity.setupSystemBars(this, view, backgroundColor, backgroundColor, 0)
}
