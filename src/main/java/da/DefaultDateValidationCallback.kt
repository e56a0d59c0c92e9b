package da

import android.widget.DatePicker

/** The date pickers' default rule: no date after today. */
class DefaultDateValidationCallback {
    fun limit(picker: DatePicker) {
        picker.maxDate = System.currentTimeMillis()
    }
}
