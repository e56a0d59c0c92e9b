package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both parts default to empty objects, so ResumePastWorkData() needs no arguments.
 */
data class ResumePastWorkData(
    @b_2(value = "job_type") val jobType: ResumePastWorkJobType = ResumePastWorkJobType(),
    @b_2(value = "job_years") val jobYears: ResumePastWorkJobYears = ResumePastWorkJobYears()
)
