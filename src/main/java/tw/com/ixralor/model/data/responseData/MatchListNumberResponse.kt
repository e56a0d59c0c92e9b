/*
 * Wraps the MatchDataNumber list with a login flag, a message and a total. is_login and message
 * may be null, while data is declared non-null.
 */
package tw.com.ixralor.model.data.responseData

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

@Keep
data class MatchListNumberResponse(
    @SerializedName("is_login")
    var isLogin: Boolean?,
    @SerializedName("message")
    var message: String?,
    @SerializedName("total") var total: Int = 0,
    @SerializedName("data") var data: ArrayList<MatchDataNumber>
)
