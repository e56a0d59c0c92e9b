package radiodialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import base.BaseResumeActivity
import tw.com.ixralor.model.data.resumeCanter.RadioGroupData

/** The basic data page's option list (the first group's options, under dialogTitle): the pick goes to the page with the dialog's tag. */
class RadioGroupDialog : DialogFragment() {
    var radioGroupList = ArrayList<RadioGroupData>()
    var dialogTitle = ""
    var listener: BaseResumeActivity? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val options = radioGroupList.firstOrNull()?.group ?: arrayListOf()
        return AlertDialog.Builder(requireContext())
            .setTitle(dialogTitle)
            .setSingleChoiceItems(options.map { it.title }.toTypedArray(), options.indexOfFirst { it.isSelect }) { dialog, which ->
                listener?.onRadioItemSelected(options[which].title, tag.orEmpty(), options[which].key)
                dialog.dismiss()
            }
            .create()
    }
}
