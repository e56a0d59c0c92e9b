/*
 * Same text and value shape, with both strings defaulting to empty so neither starts null.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class ResumeWorkExpJobName(
    @SerializedName("text")
    val text: String = "",
    @SerializedName("value")
    val value: String = ""
)
