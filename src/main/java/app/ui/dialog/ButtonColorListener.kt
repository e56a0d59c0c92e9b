package app.ui.dialog

import android.content.DialogInterface
import android.util.TypedValue

import androidx.appcompat.app.AlertDialog

import kotlin.jvm.internal.Ref

/** Colours a shown dialog's buttons: the negative one black, the positive one blue, both at the text size given (sp). */
class ButtonColorListener(
    private val dialog: AlertDialog,
    private val colorBlack: Ref.IntRef,
    private val fontSize: Ref.FloatRef,
    private val colorBlue: Ref.IntRef
) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.apply {
            setTextColor(colorBlack.element)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize.element)
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.apply {
            setTextColor(colorBlue.element)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize.element)
        }
    }
}
