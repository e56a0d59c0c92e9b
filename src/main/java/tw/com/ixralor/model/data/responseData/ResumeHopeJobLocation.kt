/*
 * Maps the JSON keys "text" and "value" to strings that default to empty.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class ResumeHopeJobLocation (

  @SerializedName("text")
  val text: String = "",

  @SerializedName("value")
  val value: String = ""

)
