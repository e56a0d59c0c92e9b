/*
 * Maps a job collection reply through Gson: a nullable login flag and message, a total, the
 * folders and the collected job entries.
 */
package tw.com.ixralor.model.data.responseData

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

@Keep
data class JobCollectionResponse(
    @SerializedName("is_login") var isLogin: Boolean?,
    @SerializedName("message") var message: String?,
    @SerializedName("total") var total: Int = 0,
    @SerializedName("folders") var folders: ArrayList<JobCollectionFolder>,
    @SerializedName("data") var data: ArrayList<CollectingJobData>,
)
