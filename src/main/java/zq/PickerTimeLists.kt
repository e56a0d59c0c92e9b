package zq

/** The two columns' labels of a list picker (hours and minutes, or custom lists). */
class PickerTimeLists(val first: List<String>, val second: List<String>, val showSecondList: Boolean = true)
