package radiodialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import tw.com.ixralor.model.data.resumeCanter.RadioGroupData
import workexp.WorkExpBaseActivity

/** The work experience page's option list (the first group's options, under its title): the pick goes to the page with the dialog's tag. */
class RadioDialog(private val data: ArrayList<RadioGroupData> = arrayListOf(), private val listener: WorkExpBaseActivity? = null) : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val group = data.firstOrNull()
        val options = group?.group ?: arrayListOf()
        return AlertDialog.Builder(requireContext())
            .setTitle(group?.title)
            .setSingleChoiceItems(options.map { it.title }.toTypedArray(), options.indexOfFirst { it.isSelect }) { dialog, which ->
                listener?.onPickerResult(options[which].title, tag.orEmpty(), options[which].key)
                dialog.dismiss()
            }
            .create()
    }
}
