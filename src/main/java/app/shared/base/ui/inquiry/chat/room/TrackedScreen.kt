package app.shared.base.ui.inquiry.chat.room

import okhttp3.OkHttpClient

/**
 * A chat screen that takes the chat socket's events: a change of the socket's state with the client
 * that carries it.
 */
interface TrackedScreen {
    fun setupWith(socketStatus: String, client: OkHttpClient)
}
