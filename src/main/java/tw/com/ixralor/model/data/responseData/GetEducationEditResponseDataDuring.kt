/*
 * Pairs a start and an end value, each read by Gson from its same-named JSON key.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class GetEducationEditResponseDataDuring(
    @SerializedName("start")
    val start: TextValueResponse = TextValueResponse(),
    @SerializedName("end")
    val end: TextValueResponse = TextValueResponse()
)
