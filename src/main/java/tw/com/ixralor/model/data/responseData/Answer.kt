/*
 * Holds one question-and-answer pair with mutable fields, both defaulting to empty strings.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class Answer(
    @SerializedName("question")
    var question: String = "",
    @SerializedName("answer")
    var answer: String = ""
)
