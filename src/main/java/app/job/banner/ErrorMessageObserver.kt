/*
 * Shows each non-null value it receives as a blue toast on the fragment's activity, after casting
 * the value to String.
 */
package app.job.banner

import android.app.Activity
import androidx.lifecycle.Observer

class ErrorMessageObserver<T>(
    val fragment : JobFragment
) : Observer<T> {

    override fun onChanged(message: T) {
        message?.let {

            fragment.toastHelper
                .showBlueToast(fragment.activity as Activity, message as String)

        }
    }

}
