package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field has a default, so absent values read as 0 or empty strings.
 */
data class ExperiencesData(
    @b_2("id")
    val id: Int = 0,

    @b_2("job_type")
    val jobType: String = "",

    @b_2("company")
    val company: String = "",

    @b_2("job")
    val job: String = "",

    @b_2("during")
    val during: String = "",

    @b_2("warning_title")
    val warningTitle: String = "",

    @b_2("warning_text")
    val warningText: String = "",
)
