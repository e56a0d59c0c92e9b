package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields are non-null strings that default to empty.
 */
data class ResumeHopeJobJobType (

  @b_2("text")
  val text: String = "",

  @b_2("value")
  val value: String = ""

)
