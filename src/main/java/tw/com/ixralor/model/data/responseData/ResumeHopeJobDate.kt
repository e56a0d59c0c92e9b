package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields have defaults, so the class can be built with no arguments.
 */
data class ResumeHopeJobDate (

  @b_2("text")
  val text: String = "",

  @b_2("value")
  val value: String = ""

)
