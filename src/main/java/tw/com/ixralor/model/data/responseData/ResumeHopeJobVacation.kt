/*
 * Pairs the JSON "text" label with its string "value"; each defaults to empty.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class ResumeHopeJobVacation (

  @SerializedName("text")
  val text: String = "",

  @SerializedName("value")
  val value: String = ""

)
