package resumewidget

import android.app.DatePickerDialog
import android.content.Context
import android.view.View

/**
 * A date picker for a resume period between minDate and maxDate (millis), under the row's title.
 * With mode 2 it picks a year and month only (its day field is hidden); spinner asks for the
 * spinner form of the picker where the theme offers one.
 */
open class ResumeDatePickerDialog(
    context: Context,
    listener: OnDateSetListener,
    year: Int,
    month: Int,
    day: Int,
    private val minDate: Long,
    private val maxDate: Long,
    private val mode: Int,
    private val spinner: Boolean,
    title: String
) : DatePickerDialog(context, listener, year, month, day) {
    init {
        setTitle(title)
    }

    /** The picker keeps to the period's range. */
    fun applyPickerSettings() {
        datePicker.minDate = minDate
        datePicker.maxDate = maxDate
        datePicker.spinnersShown = spinner
        datePicker.calendarViewShown = !spinner
    }

    /** In year-and-month mode the day field is hidden. */
    fun applyPickerLayout() {
        if (mode != 2) return
        val id = context.resources.getIdentifier("day", "id", "android")
        if (id != 0) datePicker.findViewById<View>(id)?.visibility = View.GONE
    }
}
