package tw.com.ixralor.model.data.responseData

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as b_2

import java.util.ArrayList

/**
 * Unlike MatchSettingEditResponse, isLogin defaults to true here, and data starts empty.
 */
@Keep
data class MatchSettingsResponse(
    @b_2("is_login")
    var isLogin : Boolean = true,
    @b_2("total")
    var total : Int = 0,
    @b_2("data")
    var data : ArrayList<MatchData> = arrayListOf()
)
