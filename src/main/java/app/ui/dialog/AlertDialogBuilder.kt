package app.ui.dialog

import android.app.Activity
import android.content.DialogInterface
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

/**
 * Builds the app's two-button confirm dialog: the confirm button runs the action, the cancel
 * button only closes it. Buttons take the theme colour, the message the message colour.
 */
object AlertDialogBuilder {
    @JvmStatic
    fun create(
        activity: Activity, title: String, content: String, colorTheme: Int, colorMsg: Int,
        confirmString: String, cancelString: String, action: () -> Unit
    ): AlertDialog {
        val dialog = AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(content)
            .setPositiveButton(confirmString) { _, _ -> action() }
            .setNegativeButton(cancelString, DismissClickListener())
            .setCancelable(true)
            .create()
        dialog.setOnShowListener {
            val theme = ContextCompat.getColor(activity, colorTheme)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(theme)
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(theme)
            dialog.findViewById<TextView>(android.R.id.message)?.setTextColor(ContextCompat.getColor(activity, colorMsg))
        }
        return dialog
    }
}
