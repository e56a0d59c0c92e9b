package listener

/** Told that an option (code value, display text) was tapped. */
interface OptionSelectListener {
    fun onOptionSelected(value: String, text: String)
}
