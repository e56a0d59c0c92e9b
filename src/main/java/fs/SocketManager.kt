package fs

/** Holds the one screen that takes the socket's events; the screen in front sets itself here. */
object SocketManager {
    var listener: SocketListener? = null
}
