/*
 * Maps the "is_login", "message" and "recommendjob" keys through Gson; the login flag and message
 * are nullable, and @Keep protects the class from shrinking.
 */
package tw.com.ixralor.model.data.responseData

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

@Keep
data class SimilarJobsResponse(
    @SerializedName("is_login")
    var isLogin :Boolean?,
    @SerializedName("message")
    var message :String?,
    @SerializedName("recommendjob")
    var recommendJobs: ArrayList<RecommendJob>
)
