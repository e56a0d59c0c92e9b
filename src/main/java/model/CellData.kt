package model

/**
 * One question of the fast-apply short resume: its label, hint, answer (kept as typed), the input type of
 * its field and its place in the list.
 */
data class CellData(
    val key: String,
    val label: String,
    val hint: String,
    var value: String,
    val inputType: Int,
    val sequence: Int
)
