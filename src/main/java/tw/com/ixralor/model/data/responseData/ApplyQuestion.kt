package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Defaults of 0 and empty text let an instance be built with no values supplied.
 */
data class ApplyQuestion(
    @b_2("id")
    val id: Int = 0,
    @b_2("question")
    val question: String = ""
)
