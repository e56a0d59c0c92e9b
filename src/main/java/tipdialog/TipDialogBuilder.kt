package tipdialog

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

/**
 * A title and two buttons (left, right); the grid listener is told the dialog and which button
 * was pressed (0 left, 1 right), and the dialog closes.
 */
class TipDialogBuilder(
    private val context: Context,
    private val title: String,
    private val leftButtonDescription: String,
    private val rightButtonDescription: String,
    private val mode: DialogEnum,
    private val gridTextsSize: Int
) {
    private var gridListener: (DialogInterface, Int) -> Unit = { _, _ -> }

    fun setGridListener(listener: (DialogInterface, Int) -> Unit): TipDialogBuilder {
        gridListener = listener
        return this
    }

    fun showDialog() {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setNegativeButton(leftButtonDescription) { dialog, _ -> gridListener(dialog, 0) }
            .setPositiveButton(rightButtonDescription) { dialog, _ -> gridListener(dialog, 1) }
            .show()
    }
}
