package be

import android.content.Context
import resumewidget.ResumeDatePickerDialog

/** A picked month: its text ("yyyy/MM") and value ("yyyy,MM"). */
class PickedMonth(val label: String, val value: String)

/** The period picker of the older resume pages: a month between minDate and maxDate, handed on as a PickedMonth. */
class YearMonthPickerDialog(
    context: Context, onPicked: (PickedMonth) -> Unit, year: Int, month: Int, day: Int,
    minDate: Long, maxDate: Long, mode: Int, spinner: Boolean, title: String
) : ResumeDatePickerDialog(context, { _, y, m, _ -> onPicked(PickedMonth(String.format("%d/%02d", y, m + 1), String.format("%d,%02d", y, m + 1))) },
    year, month, day, minDate, maxDate, mode, spinner, title) {
    fun setupPickers() = applyPickerSettings()

    fun setupLayout() = applyPickerLayout()
}
