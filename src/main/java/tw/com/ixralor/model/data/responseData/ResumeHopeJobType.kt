package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Text and value both default to an empty string.
 */
data class ResumeHopeJobType (

  @b_2("text")
  val text: String = "",

  @b_2("value")
  val value: String = ""

)
