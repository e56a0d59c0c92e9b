/*
 * Popup style that Gson reads from the JSON string codes "0", "1" and "2".
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

enum class ActivityPopStyle {
    @SerializedName("0")
    NO_POPUP,

    @SerializedName("1")
    NOT_LOGIN_POPUP,

    @SerializedName("2")
    LOGIN_POPUP
}
