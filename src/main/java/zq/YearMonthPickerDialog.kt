package zq

import android.app.Dialog
import android.content.Context
import android.view.View
import lp.YearMonthPickerDialogBinding
import y9.NumberPickerUtils
import java.util.Calendar
import java.util.Locale

/**
 * The year-month (or list) dialog of the picker field: the caller builds dialog and binding, fills
 * the columns and shows it; confirm hands the picked value to onPicked, cancel calls onCancel.
 */
class YearMonthPickerDialog(
    val context: Context?,
    val state: PickerState,
    val onCancel: (() -> Unit)?,
    val onPicked: (String) -> Unit
) {
    lateinit var dialog: Dialog
    lateinit var binding: YearMonthPickerDialogBinding
    var yearIndex: Int = -1
    var monthIndex: Int = 0
    var selectedYear: String = ""
    var selectedMonth: String = ""

    /**
     * The years from back years ago to ahead years on, oldest first; yearIndex becomes the shown
     * year's place in it (-1 when the state's year is not in it).
     */
    fun buildYearList(back: Int, ahead: Int): List<String> {
        val now = Calendar.getInstance().get(Calendar.YEAR)
        val years = (now - back..now + ahead).map { it.toString() }
        yearIndex = years.indexOf(state.firstValue.toString())
        return years
    }

    /** The list modes: the state's lists in the two columns, the second only when shown. */
    fun setupListPicker(showSecond: Boolean) {
        val lists = state.timeLists ?: return
        NumberPickerUtils.setupPicker(binding.npYearMonthPickerYear, lists.first, state.firstValue, true)
        binding.npYearMonthPickerYear.setOnValueChangedListener(NumberPickerValueListener(this, lists.first, 1))
        binding.npYearMonthPickerMonth.visibility = if (showSecond) View.VISIBLE else View.GONE
        if (showSecond) {
            NumberPickerUtils.setupPicker(binding.npYearMonthPickerMonth, lists.second, state.secondValue, true)
            binding.npYearMonthPickerMonth.setOnValueChangedListener(NumberPickerValueListener(this, lists.second, 2))
        }
    }

    /** "yyyy-MM" ("仍在職" as is), "HH:mm", or the custom lists' picks joined by "-". */
    fun pickedValue(): String {
        val lists = state.timeLists
        return when (state.mode) {
            PickerMode.YEAR_MONTH ->
                if (selectedYear == "仍在職") selectedYear
                else String.format(Locale.US, "%s-%02d", selectedYear, monthIndex + 1)
            PickerMode.HOUR_MINUTE ->
                if (lists == null) ""
                else lists.first[state.firstValue].padStart(2, '0') + ":" + lists.second[state.secondValue].padStart(2, '0')
            PickerMode.CUSTOM ->
                if (lists == null) ""
                else if (lists.showSecondList) lists.first[state.firstValue] + "-" + lists.second[state.secondValue]
                else lists.first[state.firstValue]
        }
    }
}
