package textformat

/** A list's printed form ("[a, b]") as its bare items ("a, b"). */
object ListTextFormatter {
    @JvmStatic
    fun format(text: String): String = text.removePrefix("[").removeSuffix("]")
}
