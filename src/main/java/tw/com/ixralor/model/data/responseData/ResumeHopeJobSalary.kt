package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Each part defaults to its own no-argument instance, which holds empty text and a zero or empty
 * value.
 */
data class ResumeHopeJobSalary (

  @b_2("max")
  val max: ResumeHopeJobMax = ResumeHopeJobMax(),

  @b_2("min")
  val min: ResumeHopeJobMin = ResumeHopeJobMin(),

  @b_2("type")
  val type: ResumeHopeJobType = ResumeHopeJobType()

)
