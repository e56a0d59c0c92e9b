/*
 * Shows the pages of one guide type in turn inside a single dialog, moving on with the positive
 * button and closing after the last page.
 */
package dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/** Shows a screen's guide pages one after another; the last one closes it. */
class GuidePagesDialog(private val type: GuidePageType = GuidePageType.RESUME_HOME) : DialogFragment() {
    private var page = 0

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AlertDialog.Builder(requireContext())
            .setMessage(type.pages[page])
            .setPositiveButton("下一步", null)
            .create()
        dialog.setOnShowListener {
            // The click is replaced after showing because a builder-set button dismisses on every
            // click; this keeps the dialog open between pages.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                page++
                if (page >= type.pages.size) dismiss() else dialog.setMessage(type.pages[page])
            }
        }
        return dialog
    }
}
