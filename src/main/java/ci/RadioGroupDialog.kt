/*
 * Shows the first group as a single-choice list and reports the first tap at once. There is no
 * button, so closing the dialog any other way changes nothing.
 */
package ci

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import ki.BaseResumeActivity
import tw.com.ixralor.model.data.resumeCanter.RadioGroupData

/** One choice of the first group; hands its text and code back to the page under the dialog's tag. */
class RadioGroupDialog(private val groups: ArrayList<RadioGroupData> = arrayListOf(),
                       private val callBackInterface: BaseResumeActivity? = null) : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val group = groups.firstOrNull() ?: RadioGroupData()
        // This is -1 when nothing is selected, so the list opens with no item checked.
        val checked = group.group.indexOfFirst { it.isSelect }
        return AlertDialog.Builder(requireContext()).setTitle(group.title)
            .setSingleChoiceItems(group.group.map { it.title }.toTypedArray(), checked) { _, which ->
                group.group.forEachIndexed { i, option -> option.isSelect = i == which }
                // The tapped option becomes the only selected one before its title and key go to
                // the page.
                callBackInterface?.onRadioSelected(group.group[which].title, tag ?: "", group.group[which].key)
                dismiss()
            }.create()
    }
}
