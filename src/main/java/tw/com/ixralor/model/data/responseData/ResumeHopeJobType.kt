/*
 * Holds the salary type's "text" label and string "value", both empty by default.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class ResumeHopeJobType (

  @SerializedName("text")
  val text: String = "",

  @SerializedName("value")
  val value: String = ""

)
