/*
 * Holds a "text" label and string "value" from JSON, both defaulting to empty strings.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class ResumeHopeJobDate (

  @SerializedName("text")
  val text: String = "",

  @SerializedName("value")
  val value: String = ""

)
