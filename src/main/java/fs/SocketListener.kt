package fs

import org.json.JSONObject
import sn.SocketConnection

/** Told of every event of the skill chat socket: its name, the connection it came on and its payload. */
interface SocketListener {
    fun onSocketStatus(socketStatus: String, connection: SocketConnection?, jsonObject: JSONObject?)
}
