package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * The tags run "1" to "4" in declaration order, so each is ordinal plus one: WEEK_AGO is ordinal
 * 2, tagged "3".
 */
enum class VisitNotificationsTitleType {
    @b_2("1")
    TODAY,
    @b_2("2")
    YESTERDAY,
    @b_2("3")
    WEEK_AGO,
    @b_2("4")
    MONTH_AGO
}
