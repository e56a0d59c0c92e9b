/*
 * Nests max, min and type objects from matching JSON keys, each defaulting to a fresh empty
 * instance.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class ResumeHopeJobSalary (

  @SerializedName("max")
  val max: ResumeHopeJobMax = ResumeHopeJobMax(),

  @SerializedName("min")
  val min: ResumeHopeJobMin = ResumeHopeJobMin(),

  @SerializedName("type")
  val type: ResumeHopeJobType = ResumeHopeJobType()

)
