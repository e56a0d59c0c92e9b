package listeners

/** Told that a dialog's button was pressed. */
fun interface OnOkPressedListener {
    fun onOkPressed()
}
