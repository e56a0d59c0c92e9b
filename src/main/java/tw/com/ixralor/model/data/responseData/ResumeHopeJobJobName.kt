package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Holds a text with its value; both default to an empty string.
 */
data class ResumeHopeJobJobName (

  @b_2("text")
  val text: String = "",

  @b_2("value")
  val value: String = ""

)
