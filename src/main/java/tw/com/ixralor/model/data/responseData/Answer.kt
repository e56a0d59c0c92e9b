package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Same keys as Answers, but var fields allow changes after construction.
 */
data class Answer(
    @b_2("question")
    var question: String = "",
    @b_2("answer")
    var answer: String = ""
)
