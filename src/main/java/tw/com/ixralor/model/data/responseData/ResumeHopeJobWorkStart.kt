/*
 * Gson model pairing a date object with a typed choice, read from the "date" and "type" JSON keys.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class ResumeHopeJobWorkStart(
    @SerializedName("date")
    val date: ResumeHopeJobDate = ResumeHopeJobDate(),
    @SerializedName("type")
    val type: ResumeHopeJobWorkStartType = ResumeHopeJobWorkStartType()
)
