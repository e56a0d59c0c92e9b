package di

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import pi.RadioGroupListener
import tw.com.ixralor.model.data.resumeCanter.RadioGroupData

/** An option list (the first group's options, under its title): the pick goes to the listener with the dialog's tag. */
class RadioGroupDialog(private val data: ArrayList<RadioGroupData> = arrayListOf(), private val listener: RadioGroupListener? = null) :
    DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val group = data.firstOrNull()
        val options = group?.group ?: arrayListOf()
        return AlertDialog.Builder(requireContext())
            .setTitle(group?.title)
            .setSingleChoiceItems(options.map { it.title }.toTypedArray(), options.indexOfFirst { it.isSelect }) { dialog, which ->
                listener?.onRadioSelected(options[which].title, tag.orEmpty(), options[which].key)
                dialog.dismiss()
            }
            .create()
    }
}
