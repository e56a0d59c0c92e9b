package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both parts have defaults, so a no-argument instance holds an empty date and an empty type rather
 * than nulls.
 */
data class ResumeHopeJobWorkStart(
    @b_2("date")
    val date: ResumeHopeJobDate = ResumeHopeJobDate(),
    @b_2("type")
    val type: ResumeHopeJobWorkStartType = ResumeHopeJobWorkStartType()
)
