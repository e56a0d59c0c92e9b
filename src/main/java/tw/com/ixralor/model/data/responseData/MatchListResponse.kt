/*
 * Has the same fields as MatchListNumberResponse but holds full MatchData entries, and its data
 * list is declared nullable.
 */
package tw.com.ixralor.model.data.responseData

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

@Keep
data class MatchListResponse(
    @SerializedName("is_login") var isLogin: Boolean?,
    @SerializedName("message") var message: String?,
    @SerializedName("total") var total: Int = 0,
    @SerializedName("data") var data: ArrayList<MatchData>?
)
