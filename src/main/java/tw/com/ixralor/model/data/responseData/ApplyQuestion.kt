/*
 * Carries one application question, with its numeric id and text, parsed from JSON.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class ApplyQuestion(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("question")
    val question: String = ""
)
