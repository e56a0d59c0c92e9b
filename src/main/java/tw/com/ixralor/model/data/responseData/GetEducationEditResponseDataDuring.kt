package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both ends default to a new TextValueResponse, so this can be built with no arguments.
 */
data class GetEducationEditResponseDataDuring(
    @b_2("start")
    val start: TextValueResponse = TextValueResponse(),
    @b_2("end")
    val end: TextValueResponse = TextValueResponse()
)
