/*
 * Tip style that Gson decodes from the JSON string codes "0" through "3", one code per constant.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

enum class ActivityTipStyle {
    @SerializedName("0")
    HIDE_TIP,

    @SerializedName("1")
    RESUME_UNDER_TWO_STAR,

    @SerializedName("2")
    HAVE_NOT_GET_VOUCHER,

    @SerializedName("3")
    ALREADY_GET_VOUCHER
}
