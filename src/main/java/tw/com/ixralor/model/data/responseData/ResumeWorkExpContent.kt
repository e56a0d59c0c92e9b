/*
 * Work experience content as a text and value pair, empty when the JSON lacks them.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class ResumeWorkExpContent(
    @SerializedName(value = "text") val text: String = "",
    @SerializedName(value = "value") val value: String = ""
)
