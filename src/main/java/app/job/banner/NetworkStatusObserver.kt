/*
 * Every emission marks the fragment as loaded, whatever its value, and then branches on
 * isNetworkActive. When that returns true, the observer shows the networkConnectFailedMessage
 * toast. When it returns false, it shows networkErrorDialog.
 */
package app.job.banner

import android.app.Activity
import androidx.lifecycle.Observer
import app.ui.permission.isNetworkActive

class NetworkStatusObserver<T>(
    val fragment: JobFragment
) : Observer<T> {


    override fun onChanged(t: T) {

        // hasLoaded is set on every emission whatever the value.
        fragment.hasLoaded = true

        when (fragment.isNetworkActive()) {

            true -> {
                fragment.toastHelper.showBlueToast(
                    fragment.activity as Activity
                    , fragment.getString(tw.com.ixralor.R.string.networkConnectFailedMessage)
                )
            }


            false -> {
                // The isShowing check stops repeated emissions from calling show on a dialog that
                // is already on screen.
                if (fragment.networkErrorDialog.isShowing.not()) {
                    fragment.networkErrorDialog.show()
                }
            }

        }
    }

}
