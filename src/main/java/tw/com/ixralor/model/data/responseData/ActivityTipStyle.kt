package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * The annotation strings run from 0 to 3 in declaration order.
 */
enum class ActivityTipStyle {
    @b_2("0")
    HIDE_TIP,

    @b_2("1")
    RESUME_UNDER_TWO_STAR,

    @b_2("2")
    HAVE_NOT_GET_VOUCHER,

    @b_2("3")
    ALREADY_GET_VOUCHER
}
