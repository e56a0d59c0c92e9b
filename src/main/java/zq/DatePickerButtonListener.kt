package zq

import android.view.View
import java.util.Locale

/** The date dialog's buttons: case 0 cancels, case 1 hands the shown date on and closes. */
class DatePickerButtonListener(private val picker: DatePickerDialog, private val buttonCase: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (buttonCase == 1) {
            val main = picker.binding.dpDatePickerMain
            picker.onPicked(String.format(Locale.US, "%04d-%02d-%02d", main.year, main.month + 1, main.dayOfMonth))
        }
        picker.dialog.dismiss()
    }
}
