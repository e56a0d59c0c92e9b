package zq

/** What a date picker opens on: its title, the field it fills and the shown date (0 = not set). */
data class DateValidationRequest(
    val title: String,
    val fieldName: String,
    val year: Int,
    val month: Int,
    val day: Int
)
