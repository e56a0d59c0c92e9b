package hr

/** Told when a CustomSelection's picks change: the joined values and texts ("" and "" after clearing). */
fun interface ApiSubscriber {
    fun onValueChanged(value: String, text: String)
}
