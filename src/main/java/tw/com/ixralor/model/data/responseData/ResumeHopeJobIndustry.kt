package tw.com.ixralor.model.data.responseData

import qh.b_2

/**
 * Both fields default to an empty string when not supplied.
 */
data class ResumeHopeJobIndustry (

  @b_2("text")
  val text: String = "",

  @b_2("value")
  val value: String = ""

)
