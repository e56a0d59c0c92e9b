package app.shared.base.ui.inquiry.chat.room

import okhttp3.OkHttpClient

/**
 * A chat screen that takes the chat socket's events: a message pushed to the room (its text and the
 * number of rows to refresh), or a change of the socket's state with the client that carries it.
 */
interface TrackedScreen {
    fun messageList(message: String, count: Int)

    fun setupWith(socketStatus: String, client: OkHttpClient)
}
