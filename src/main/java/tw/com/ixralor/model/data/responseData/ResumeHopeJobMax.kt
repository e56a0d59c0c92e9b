/*
 * Pairs a "text" label with an integer "value"; defaults are empty text and zero.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class ResumeHopeJobMax (

  @SerializedName("text")
  val text: String = "",

  @SerializedName("value")
  val value: Int = 0

)
