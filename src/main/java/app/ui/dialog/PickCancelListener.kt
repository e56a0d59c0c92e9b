package app.ui.dialog

import android.content.DialogInterface
import android.view.View

import kotlin.jvm.internal.Ref

/** The pick dialog's cancel button: closes it and leaves the choice as it was. */
class PickCancelListener(private val pickView: Ref.ObjectRef<View>) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
