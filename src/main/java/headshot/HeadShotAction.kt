package headshot

/** What the headshot page did to the photo, handed back to the page that opened it (the "headShotAction" extra). */
enum class HeadShotAction(val type: Int) {
    NONE(0),
    DELETE(1)
}
