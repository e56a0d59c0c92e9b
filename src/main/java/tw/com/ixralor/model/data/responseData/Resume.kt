/*
 * Summary of one resume as Gson reads it; score and its feedback arrive as strings, and every
 * field defaults to empty.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class Resume(
    //履歷ID
    @SerializedName("id")
    var id: String = "",
    //履歷名稱
    @SerializedName("resume_name")
    var name: String = "",
    //評分
    @SerializedName("score")
    var score: String = "",
    //評分反饋
    @SerializedName("score_feedback")
    var scoreMessage: String = ""
)
