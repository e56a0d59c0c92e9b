package helper

/** The inquiry group id the remove dialog was opened for (0: none); its confirm reads it. */
object DialogHelper {
    @JvmStatic
    var selectedId: Int = 0
}
