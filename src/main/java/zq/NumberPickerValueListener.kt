package zq

import android.view.View
import android.widget.NumberPicker

/**
 * A column of the year-month dialog changed: case 3 the year, 0 the month, 1 and 2 the list
 * modes' first and second column. Built from (years, dialog), the year column that ends in
 * "仍在職": picking it hides the month column.
 */
class NumberPickerValueListener(
    private val dialog: YearMonthPickerDialog,
    private val labels: List<String>,
    private val columnCase: Int
) : NumberPicker.OnValueChangeListener {

    private var stillWorkColumn = false

    constructor(labels: List<String>, dialog: YearMonthPickerDialog) : this(dialog, labels, 3) {
        stillWorkColumn = true
    }

    override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
        when (columnCase) {
            3 -> {
                dialog.yearIndex = newVal
                dialog.selectedYear = labels[newVal]
                if (stillWorkColumn) {
                    dialog.binding.npYearMonthPickerMonth.visibility =
                        if (labels[newVal] == "仍在職") View.INVISIBLE else View.VISIBLE
                }
            }
            0 -> {
                dialog.monthIndex = newVal
                dialog.selectedMonth = if (dialog.state.zeroPaddedMonth) (newVal + 1).toString() else labels[newVal]
            }
            1 -> dialog.state.firstValue = newVal
            2 -> dialog.state.secondValue = newVal
        }
    }
}
