package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * The annotation strings run from 0 to 2 in declaration order.
 */
enum class ActivityPopStyle {
    @b_2("0")
    NO_POPUP,

    @b_2("1")
    NOT_LOGIN_POPUP,

    @b_2("2")
    LOGIN_POPUP
}
