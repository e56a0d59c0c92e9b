package zq

/**
 * What a YearMonthPickerDialog opens on: its title, the field it fills, the shown year and month
 * (0 = not set; list indices in the list modes) and whether "仍在職" is offered.
 */
class PickerState(
    val title: String,
    val fieldName: String,
    var firstValue: Int,
    var secondValue: Int,
    val hasStillWork: Boolean
) {
    var mode: PickerMode = PickerMode.YEAR_MONTH
    var timeLists: PickerTimeLists? = null
    var zeroPaddedMonth: Boolean = false
}
