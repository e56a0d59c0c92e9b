package fs

import android.os.Handler
import android.os.Looper
import app.datasource.AccountLocalDataSource
import app.url.UrlConfig
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject
import sn.SocketConnection
import timber.log.Timber

/**
 * The site's push socket for the signed-in member (UrlConfig's socket host; the system property
 * findjob.socket, when set, points it at a server on this machine). It holds one listener, the screen
 * in front: setting it opens the connection for the stored account if none is open for it. Each
 * message {"event": name, "data": {...}} reaches the listener on the main thread as
 * (name, connection, data); "SocketOpen" tells that the connection opened.
 */
object SocketManager {
    private const val SOCKET_PROPERTY = "findjob.socket"
    private val client by lazy { OkHttpClient() }
    private val main = Handler(Looper.getMainLooper())
    private var connection: SocketConnection? = null
    private var memberId: String? = null

    var listener: SocketListener? = null
        set(value) {
            field = value
            if (value != null) connect()
        }

    /** Opens the connection for the stored account (a guest has none); one open for another account is closed first. */
    fun connect() {
        AccountLocalDataSource.Holder.DEFAULT.loadAccount().subscribeOn(Schedulers.io()).subscribe({ account ->
            synchronized(this) {
                if (account.mId.isEmpty() || account.loginKey.isEmpty()) return@subscribe
                if (connection != null && memberId == account.mId) return@subscribe
                connection?.webSocket?.close(1000, null)
                val base = System.getProperty(SOCKET_PROPERTY)?.takeIf { it.isNotEmpty() } ?: UrlConfig.Holder.INSTANCE.wsUrl
                val url = base + (if (base.contains("?")) "&" else "?") +
                    "m_id=" + account.mId + "&login_key=" + account.loginKey
                memberId = account.mId
                connection = SocketConnection(client.newWebSocket(Request.Builder().url(url).build(), Events))
            }
        }, { Timber.e(it) })
    }

    /** Closes the connection (at sign-out). */
    @Synchronized
    fun disconnect() {
        connection?.webSocket?.close(1000, null)
        connection = null
        memberId = null
    }

    private fun tell(event: String, webSocket: WebSocket, data: JSONObject?) {
        main.post {
            val current = connection
            if (current?.webSocket === webSocket) listener?.onSocketStatus(event, current, data)
        }
    }

    private object Events : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            tell("SocketOpen", webSocket, null)
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            val json = runCatching { JSONObject(text) }.getOrNull() ?: return
            tell(json.optString("event"), webSocket, json.optJSONObject("data"))
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            Timber.e(t)
            synchronized(SocketManager) {
                if (connection?.webSocket === webSocket) {
                    connection = null
                    memberId = null
                }
            }
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            onFailure(webSocket, IllegalStateException("closed $code"), null)
        }
    }
}
