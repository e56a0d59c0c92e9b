package ur

/** The area menu's host: tells a message. */
interface UtilsMenuTwoHost {
    fun showToast(message: String)
}
