/*
 * Builds both dialog kinds from only the first group in the list, and an empty list shows nothing.
 * Both write the picked state back into the options' isSelect flags before handing the result to
 * the activity.
 */
package ki

import androidx.appcompat.app.AlertDialog
import tw.com.ixralor.model.data.resumeCanter.MenuOptionData
import tw.com.ixralor.model.data.resumeCanter.RadioGroupData

/**
 * The condition pages' option dialogs: one choice of a group (handed back by onDialogResult under
 * the dialog's tag), or ticks on a group (handed back by onOptionsSelected when confirmed).
 */
object OptionDialogs {
    fun single(activity: BaseResumeActivity, groups: List<RadioGroupData>, tag: String) {
        val group = groups.firstOrNull() ?: return
        // The index of the first selected option, or -1 when none is selected, which shows the
        // list with nothing preselected.
        val checked = group.group.indexOfFirst { it.isSelect }
        AlertDialog.Builder(activity).setTitle(group.title)
            .setSingleChoiceItems(group.group.map { it.title }.toTypedArray(), checked) { dialog, which ->
                group.group.forEachIndexed { i, option -> option.isSelect = i == which }
                activity.onDialogResult(group.group[which].title, tag, group.group[which].key)
                dialog.dismiss()
            }.show()
    }

    fun multiple(activity: BaseResumeActivity, groups: List<RadioGroupData>, tag: String) {
        val group = groups.firstOrNull() ?: return
        // Taps change only this array. The options' flags are written on confirm, so cancelling
        // leaves them as they were.
        val ticks = group.group.map { it.isSelect }.toBooleanArray()
        AlertDialog.Builder(activity).setTitle(group.title)
            .setMultiChoiceItems(group.group.map { it.title }.toTypedArray(), ticks) { _, which, isChecked -> ticks[which] = isChecked }
            .setPositiveButton("確定") { _, _ ->
                group.group.forEachIndexed { i, option -> option.isSelect = ticks[i] }
                activity.onOptionsSelected(tag, ArrayList<MenuOptionData>(group.group))
            }.setNegativeButton("取消", null).show()
    }
}
