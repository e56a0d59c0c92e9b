package web

/** Where AutoLoginUrl opens a link (its webOpenType extra): the phone's browser or the app's web screen. */
enum class OpenType(val target: Int) {
    OUTSIDE(1),
    IN_APP(2)
}
