package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Unlike most sibling classes, value here is an Int that defaults to zero.
 */
data class ResumeHopeJobMax (

  @b_2("text")
  val text: String = "",

  @b_2("value")
  val value: Int = 0

)
