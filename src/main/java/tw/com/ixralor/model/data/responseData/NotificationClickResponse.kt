/*
 * Wraps one JSON "result" string parsed by Gson, empty by default.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class NotificationClickResponse(
    @SerializedName("result")
    var result :String = ""
)
