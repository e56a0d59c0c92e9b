package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Read-only twin of Answer; fields cannot change once constructed.
 */
data class Answers(
    @b_2("question")
    val question: String = "",
    @b_2("answer")
    val answer: String = ""
)
