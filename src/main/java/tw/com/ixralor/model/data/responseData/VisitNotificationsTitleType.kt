/*
 * Gson reads codes 1 to 4 as visit-notification title groups, from today through a month ago.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

enum class VisitNotificationsTitleType {
    @SerializedName("1")
    TODAY,
    @SerializedName("2")
    YESTERDAY,
    @SerializedName("3")
    WEEK_AGO,
    @SerializedName("4")
    MONTH_AGO
}
