package zq

/** What a YearMonthPickerDialog shows: years and months, hours and minutes, or the state's own lists. */
enum class PickerMode {
    YEAR_MONTH, HOUR_MINUTE, CUSTOM
}
