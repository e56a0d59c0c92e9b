package extensions

/** "A,B,A," → "A,B": the comma-joined values once each, in order, without empty ones. */
fun String.removeDupAndComma(): String = split(",").filter { it.isNotEmpty() }.distinct().joinToString(",")
