/*
 * Reacts to error flags for the mail list. Every true emission toasts a fixed message. When the
 * network is inactive, it also stops the list's refresh spinner and shows networkErrorDialog.
 */
package app.notification.list

import android.app.Activity
import app.ui.toast.CustomToast
import app.ids.ViewIds
import app.ui.permission.isNetworkActive
import androidx.lifecycle.Observer
import com.jcodecraeer.xrecyclerview.XRecyclerView

class MailRecordErrorObserver<T>(val fragment: MailListFragment)
    : Observer<T> {



    override fun onChanged(isError: T) {
        if(isError as Boolean)  {

            CustomToast().showBlueToast(fragment.activity as Activity, "網路連線失敗")

            if(!fragment.isNetworkActive()) {

                (fragment.getCachedView(
                        ViewIds.mailRecyclerView) as XRecyclerView)
                        .refreshComplete()

                // Unlike NetworkStatusObserver, this code does not check isShowing before calling
                // show.
                fragment.networkErrorDialog.show()
            }
        }
    }

}
