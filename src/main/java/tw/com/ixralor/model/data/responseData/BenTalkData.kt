/*
 * Wraps a single job id read from the job_id JSON key.
 */
package tw.com.ixralor.model.data.responseData

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BenTalkData(
    @SerializedName("job_id") val jobId: Int = 0
)
