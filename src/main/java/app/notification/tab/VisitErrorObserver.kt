/*
 * Reacts to error flags for the visit list. On every true emission it toasts a fixed message,
 * stops the list's refresh spinner and shows networkErrorDialog. It does this without checking the
 * network state first.
 */
package app.notification.tab

import android.app.Activity
import app.ui.toast.CustomToast
import app.ids.ViewIds
import androidx.lifecycle.Observer
import com.jcodecraeer.xrecyclerview.XRecyclerView

class VisitErrorObserver<T>(val fragment: NotificationVisiteFragment)
    :Observer<T> {

    override fun onChanged(isError: T) {
        if(isError as Boolean) {
            CustomToast().showBlueToast(fragment.activity as Activity, "網路連線失敗")
            (fragment.findCachedView(
                            ViewIds.visiteRecyclerView) as XRecyclerView)
                    .refreshComplete()

            fragment.networkErrorDialog.show()
        }
    }
}
