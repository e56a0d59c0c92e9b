/*
 * Handles the positive button of a single-choice dialog. It dismisses the dialog, copies the
 * RadioGroup's checked id into the group's tag, and passes the item at that index to onPick. This
 * depends on each radio button's id equalling its position in items, as getPickDialog assigns
 * them.
 */
package app.ui.dialog

import android.content.DialogInterface
import android.view.View
import android.widget.RadioGroup

import app.ids.ViewIds

import kotlin.jvm.internal.Ref

class CheckPickListener(
    private val pickView: Ref.ObjectRef<View>,
    private val items: List<Pair<String, Boolean>>,
    private val onPick: (Pair<String, Boolean>) -> Unit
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

        // checkedRadioButtonId is -1 when no button is checked, so onPick is only called for a
        // real selection.
        if (pickView.element.findViewById<RadioGroup>(ViewIds.picker).tag as Int != -1) {
            onPick(items[pickView.element.findViewById<RadioGroup>(ViewIds.picker).tag as Int])
        }
    }
}
