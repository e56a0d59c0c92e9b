/*
 * Holds one job entry read from JSON with Gson, each property bound to its snake_case key through
 * SerializedName; all fields are mutable vars.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * Only jobId is nullable; the other strings default to empty and features defaults to an empty
 * list.
 */
data class JobDataContent(
    @SerializedName("job_id") var jobId: String? = "",
    @SerializedName("name") var name: String = "",
    @SerializedName("salary") var salary: String = "",
    @SerializedName("location") var location: String = "",
    @SerializedName("work_period") var workPeriod: String = "",
    @SerializedName("features") var features: ArrayList<String> = arrayListOf(),
    @SerializedName("card_style") var cardStyle: String = "",
    @SerializedName("work_shift") var workShift: String = ""
)
