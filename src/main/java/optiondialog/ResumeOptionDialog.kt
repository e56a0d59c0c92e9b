package optiondialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import resumepage.ResumeBaseActivity
import tw.com.ixralor.model.data.resumeCanter.RadioGroupData

/** A resume option list (the first group's options, under its title): the pick goes to the page with the dialog's tag. */
class ResumeOptionDialog(private val data: ArrayList<RadioGroupData> = arrayListOf(), private val listener: ResumeBaseActivity? = null) :
    DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val group = data.firstOrNull()
        val options = group?.group ?: arrayListOf()
        val checked = options.indexOfFirst { it.isSelect }
        return AlertDialog.Builder(requireContext())
            .setTitle(group?.title)
            .setSingleChoiceItems(options.map { it.title }.toTypedArray(), checked) { dialog, which ->
                listener?.onOptionSelected(options[which].title, tag.orEmpty(), options[which].key)
                dialog.dismiss()
            }
            .create()
    }
}
