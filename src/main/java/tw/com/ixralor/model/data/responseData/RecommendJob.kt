package tw.com.ixralor.model.data.responseData

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b

/**
 * isApplied and isCollected carry no key annotation. Only isApplied has a default, so isCollected
 * must always be passed.
 */
@Keep
data class RecommendJob(
    @b("id") var id: String,
    @b("is_folder") var is_folder: Boolean,
    @b("job_name") var jobName: String,
    @b("comp_name") var compName: String,
    @b("job_location") var jobLocation: String,
    @b("salary") var salary: String,
    @b("job_update") var jobUpdate: String,
    var isApplied: Boolean = false,
    var isCollected: Boolean
)
