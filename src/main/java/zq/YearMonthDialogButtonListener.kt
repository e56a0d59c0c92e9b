package zq

import android.view.View

/** The year-month dialog's buttons: case 0 cancels, case 1 hands the picked value on; both close. */
class YearMonthDialogButtonListener(private val picker: YearMonthPickerDialog, private val buttonCase: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (buttonCase == 1) picker.onPicked(picker.pickedValue()) else picker.onCancel?.invoke()
        picker.dialog.dismiss()
    }
}
