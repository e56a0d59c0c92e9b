package app.ui.dialog

import android.content.DialogInterface
import android.view.View

import androidx.appcompat.app.AlertDialog

import kotlin.jvm.internal.Ref

/** Colours the pick dialog's buttons once it is shown, as ButtonColorListener does. */
class PickColorListener(
    private val dialog: AlertDialog,
    private val colorBlack: Ref.IntRef,
    private val fontSize: Ref.FloatRef,
    private val colorBlue: Ref.IntRef,
    private val pickView: Ref.ObjectRef<View>
) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        ButtonColorListener(dialog, colorBlack, fontSize, colorBlue).onShow(di)
    }
}
