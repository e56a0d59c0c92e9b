package zq

import android.app.Dialog
import android.content.Context
import android.widget.DatePicker
import lp.DatePickerDialogBinding

/**
 * The date dialog of the picker field: the caller builds dialog and binding and shows it; the
 * picked date goes to onPicked as "yyyy-MM-dd" (month 1-based).
 */
class DatePickerDialog(
    val context: Context,
    val title: String,
    var year: Int,
    var month: Int,
    var day: Int,
    val minDate: Long,
    val maxDate: Long,
    val onPicked: (String) -> Unit
) : DatePicker.OnDateChangedListener {
    lateinit var dialog: Dialog
    lateinit var binding: DatePickerDialogBinding

    override fun onDateChanged(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        this.year = year
        this.month = monthOfYear + 1
        this.day = dayOfMonth
    }
}
