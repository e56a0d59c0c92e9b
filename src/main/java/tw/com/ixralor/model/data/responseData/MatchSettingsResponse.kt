/*
 * Gson model of the match settings list: a login flag defaulting to true, a total count and
 * MatchData items, with @Keep stopping code shrinking from removing or renaming it.
 */
package tw.com.ixralor.model.data.responseData

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

@Keep
data class MatchSettingsResponse(
    @SerializedName("is_login")
    var isLogin : Boolean = true,
    @SerializedName("total")
    var total : Int = 0,
    @SerializedName("data")
    var data : ArrayList<MatchData> = arrayListOf()
)
