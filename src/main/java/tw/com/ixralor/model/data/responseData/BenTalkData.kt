package tw.com.ixralor.model.data.responseData

import androidx.annotation.Keep
import qh.b_2

@Keep
data class BenTalkData(
    @b_2("job_id") val jobId: Int = 0
)
