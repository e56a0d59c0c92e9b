package headshot

/** The photo frame the server asks for (the photo info's preference style). */
enum class HeadshotStyle(val style: String) {
    NORMAL("normal"),
    PERFECT("perfect")
}
