package y9

import android.view.ViewGroup
import android.widget.NumberPicker

/** Helpers of the picker dialogs' NumberPicker columns. */
object NumberPickerUtils {

    /** The index itself when it points into a list (0 or more), else null (indexOf's -1). */
    @JvmStatic
    fun validIndexOrNull(index: Int): Int? = if (index >= 0) index else null

    /** Shows labels in the column, index selected; the column scrolls only (no typing). */
    @JvmStatic
    fun setupPicker(picker: NumberPicker, labels: List<String>, index: Int, wrap: Boolean) {
        picker.displayedValues = null
        picker.minValue = 0
        picker.maxValue = maxOf(labels.size - 1, 0)
        picker.displayedValues = labels.toTypedArray()
        picker.value = index.coerceIn(0, picker.maxValue)
        picker.wrapSelectorWheel = wrap
        picker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
    }
}
