package tw.com.ixralor.model.data.responseData

import qh.b_2

/**
 * Both fields are non-null strings that default to empty.
 */
data class ResumeHopeJobJobType (

  @b_2("text")
  val text: String = "",

  @b_2("value")
  val value: String = ""

)
