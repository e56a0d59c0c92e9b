package ap

import timber.log.Timber

/** Shared handling of skill chat socket events. */
object SocketEventHandler {
    /** The socket (re)opened: logged; the chat screens fetch their messages on their own events. */
    @JvmStatic
    fun onSocketOpen() {
        Timber.d("skill chat socket open")
    }
}
