/*
 * Handles the positive button of a single-choice dialog over Triple items. It dismisses the
 * dialog, stores the RadioGroup's checked id in its tag, and hands onPick the item whose list
 * index equals that id. Buttons must therefore carry their list positions as ids.
 */
package app.ui.dialog

import android.content.DialogInterface
import android.view.View
import android.widget.RadioGroup

import app.ids.ViewIds

import kotlin.jvm.internal.Ref

class StringPickListener(private val pickView: Ref.ObjectRef<View>,
                    private val items: ArrayList<Triple<*, String, *>>,
                    private val onPick: (Triple<*, String, *>) -> Unit
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface?, int: Int) {
        di?.dismiss()
        pickView.element.findViewById<RadioGroup>(ViewIds.picker).tag =
            pickView.element.findViewById<RadioGroup>(ViewIds.picker).checkedRadioButtonId
        for (item in items) {
            if (item.second == pickView.element.findViewById<RadioGroup>(ViewIds.picker).tag) {
                break
            }
        }
        var index: Int
        pickView.element.findViewById<RadioGroup>(ViewIds.picker).run {
            // The tag was just set to an Int, so the cast holds; -1 means nothing is checked and
            // onPick is skipped.
            index = tag as Int
            if (index != -1) onPick(items[index])
        }

    }
}
