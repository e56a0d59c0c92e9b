package app.shared.base.util

import app.shared.base.ui.inquiry.chat.room.TrackedScreen

/** Holds the one chat screen that takes socket events; the screen in front sets itself here. */
object SocketManager {
    var listener: TrackedScreen? = null
}
