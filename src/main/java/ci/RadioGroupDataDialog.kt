/*
 * Only the first group is shown. With no groups, an empty RadioGroupData gives a dialog without
 * options.
 */
package ci

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import ki.BaseResumeActivity
import tw.com.ixralor.model.data.responseData.ResumeSingleDataResponse.ResumeData
import tw.com.ixralor.model.data.resumeCanter.MenuOptionData
import tw.com.ixralor.model.data.resumeCanter.RadioGroupData

/** Ticks on the first group (the row's options); hands the ticked group back to the page under the dialog's tag. */
class RadioGroupDataDialog(private val groups: ArrayList<RadioGroupData> = arrayListOf(),
                           private val callBackInterface: BaseResumeActivity? = null,
                           private val resumeData: ResumeData? = null) : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val group = groups.firstOrNull() ?: RadioGroupData()
        // The ticks are held in a separate array, so tapping changes no option until OK is
        // pressed; cancelling leaves every option's isSelect as it was.
        val ticks = group.group.map { it.isSelect }.toBooleanArray()
        return AlertDialog.Builder(requireContext()).setTitle(group.title)
            .setMultiChoiceItems(group.group.map { it.title }.toTypedArray(), ticks) { _, which, isChecked -> ticks[which] = isChecked }
            .setPositiveButton("確定") { _, _ ->
                group.group.forEachIndexed { i, option -> option.isSelect = ticks[i] }
                // OK writes the ticks back onto the options and stores those same options on
                // resumeData. It then passes a new list of them to the page, with an empty string
                // as the tag when the dialog has none.
                resumeData?.saveCLickArrayList = group.group
                callBackInterface?.onOptionsSelected(tag ?: "", ArrayList<MenuOptionData>(group.group))
            }.setNegativeButton("取消", null).create()
    }
}
