/*
 * Carries only the id, match_num and new_num fields of a match entry, leaving out the title and
 * tags that MatchData also reads.
 */
package tw.com.ixralor.model.data.responseData

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class MatchDataNumber(
    @SerializedName("id") var id: Int,
    @SerializedName("match_num") var matchNumber: String,
    @SerializedName("new_num") var newNumber: String
)
