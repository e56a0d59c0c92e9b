package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only jobId is nullable. Every other field defaults to an empty string or an empty list.
 */
data class JobDataContent(
    @b_2("job_id") var jobId: String? = "",
    @b_2("name") var name: String = "",
    @b_2("salary") var salary: String = "",
    @b_2("location") var location: String = "",
    @b_2("work_period") var workPeriod: String = "",
    @b_2("features") var features: ArrayList<String> = arrayListOf(),
    @b_2("card_style") var cardStyle: String = "",
    @b_2("work_shift") var workShift: String = ""
)
