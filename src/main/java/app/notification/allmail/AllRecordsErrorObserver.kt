/*
 * Reacts to error flags for the all-records list. On each true emission it toasts a fixed message.
 * Only when isNetworkActive returns false does it also end the list's pull-to-refresh and show
 * subscription.
 */
package app.notification.allmail

import android.app.Activity
import app.ui.toast.CustomToast
import app.ids.ViewIds
import app.ui.permission.isNetworkActive
import androidx.lifecycle.Observer
import com.jcodecraeer.xrecyclerview.XRecyclerView

class AllRecordsErrorObserver<T>(
        val fragment: AllNotificationFragment)
    :Observer<T>{

    override fun onChanged(isError: T) {
        // The cast throws for a value that is not a Boolean, and false does nothing.
        if(isError as Boolean) {

            fragment.apply {
                CustomToast().showBlueToast(activity as Activity, "網路連線失敗")
            }

            if(!fragment.isNetworkActive()) {

                (fragment.getCachedView(ViewIds.allRecyclerView) as XRecyclerView)
                    .refreshComplete()

                fragment.subscription.show()
            }
        }
    }

}
