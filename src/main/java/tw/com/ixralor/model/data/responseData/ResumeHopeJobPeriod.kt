/*
 * Maps JSON "text" and "value" to strings, each defaulting to an empty string.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class ResumeHopeJobPeriod (

  @SerializedName("text")
  val text: String = "",

  @SerializedName("value")
  val value: String = ""

)
