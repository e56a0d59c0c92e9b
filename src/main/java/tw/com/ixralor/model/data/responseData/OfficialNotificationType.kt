/*
 * Lists official notification kinds, which Gson reads from the JSON codes "1" to "4".
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

enum class OfficialNotificationType {
    @SerializedName("1")
    REGULAR,

    @SerializedName("2")
    WARNING,

    @SerializedName("3")
    ACTIVITY,

    @SerializedName("4")
    SYSTEM
}
