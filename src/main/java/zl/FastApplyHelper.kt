package zl

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import tw.com.ixralor.R

/**
 * After a fast apply succeeds: a note that the application was sent. It is hidden while the
 * screen is paused and shown again on resume until the user closes it.
 */
class FastApplyHelper(activity: Activity, fragmentManager: FragmentManager) {
    private var closed = false
    private val dialog = AlertDialog.Builder(activity)
        .setMessage(R.string.fast_apply_success)
        .setPositiveButton(android.R.string.ok) { _, _ -> closed = true }
        .setOnCancelListener { closed = true }
        .create()

    fun show() = dialog.show()

    fun pause() {
        if (dialog.isShowing) dialog.dismiss()
    }

    fun resume() {
        if (!closed) dialog.show()
    }
}
