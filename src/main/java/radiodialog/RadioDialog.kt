package radiodialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import tw.com.ixralor.model.data.resumeCanter.RadioGroupData
import workexp.WorkExpBaseActivity

/** The work experience pages' option list (the first group's options, under its title): the pick (its text, the dialog's tag, its key) goes to the page. */
class RadioDialog(private val data: ArrayList<RadioGroupData> = arrayListOf(), private val pick: ((String, String, String) -> Unit)? = null) : DialogFragment() {
    constructor(data: ArrayList<RadioGroupData>, listener: WorkExpBaseActivity) : this(data, listener::onPickerResult)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val group = data.firstOrNull()
        val options = group?.group ?: arrayListOf()
        return AlertDialog.Builder(requireContext())
            .setTitle(group?.title)
            .setSingleChoiceItems(options.map { it.title }.toTypedArray(), options.indexOfFirst { it.isSelect }) { dialog, which ->
                pick?.invoke(options[which].title, tag.orEmpty(), options[which].key)
                dialog.dismiss()
            }
            .create()
    }
}
