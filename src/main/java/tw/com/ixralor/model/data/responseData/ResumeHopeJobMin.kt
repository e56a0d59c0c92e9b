/*
 * Holds a "text" label and integer "value" from JSON, defaulting to empty and zero.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class ResumeHopeJobMin (

  @SerializedName("text")
  val text: String = "",

  @SerializedName("value")
  val value: Int = 0

)
