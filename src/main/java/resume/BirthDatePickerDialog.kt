package resume

import android.content.Context
import resumewidget.ResumeDatePickerDialog

/** The basic data page's birth date picker: a date between minDate and maxDate, under the row's title. */
class BirthDatePickerDialog(
    context: Context, listener: OnDateSetListener, year: Int, month: Int, day: Int,
    minDate: Long, maxDate: Long, mode: Int, spinner: Boolean, private val title: String
) : ResumeDatePickerDialog(context, listener, year, month, day, minDate, maxDate, mode, spinner, title) {
    fun applyTitle() = setTitle(title)

    fun applyStyle() = applyPickerSettings()
}
