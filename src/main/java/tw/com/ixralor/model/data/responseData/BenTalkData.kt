package tw.com.ixralor.model.data.responseData

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class BenTalkData(
    @b_2("job_id") val jobId: Int = 0
)
