/*
 * Models one match entry whose JSON keys differ from its Kotlin names, such as match_num to
 * matchNumber and new_num to newNumber.
 */
package tw.com.ixralor.model.data.responseData

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

@Keep
data class MatchData(
    @SerializedName("id") var id: Int,
    @SerializedName("title") var title: String,
    @SerializedName("match_num") var matchNumber: String,
    @SerializedName("new_num") var newNumber: String,
    @SerializedName("tags") var tags: ArrayList<String>
)
