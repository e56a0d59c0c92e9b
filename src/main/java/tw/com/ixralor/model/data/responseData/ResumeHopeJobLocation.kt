package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Defaults let the class be built without arguments.
 */
data class ResumeHopeJobLocation (

  @b_2("text")
  val text: String = "",

  @b_2("value")
  val value: String = ""

)
