package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Value is an Int defaulting to zero, not a string like the sibling classes.
 */
data class ResumeHopeJobMin (

  @b_2("text")
  val text: String = "",

  @b_2("value")
  val value: Int = 0

)
