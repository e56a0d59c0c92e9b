package sn

import okhttp3.WebSocket

/** The skill chat socket connection an event came on (its listeners keep the latest one). */
class SocketConnection(val webSocket: WebSocket? = null)
