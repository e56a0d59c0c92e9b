/*
 * Gson model of one work-experience entry; each property reads one snake_case JSON key and keeps
 * its default when that key is absent.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class ExperiencesData(
    @SerializedName("id")
    val id: Int = 0,

    @SerializedName("job_type")
    val jobType: String = "",

    @SerializedName("company")
    val company: String = "",

    @SerializedName("job")
    val job: String = "",

    @SerializedName("during")
    val during: String = "",

    @SerializedName("warning_title")
    val warningTitle: String = "",

    @SerializedName("warning_text")
    val warningText: String = "",
)
