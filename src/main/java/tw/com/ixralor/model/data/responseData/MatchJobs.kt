/*
 * Wraps a list of JobVacancy items together with the login flag, message, title and tags, and
 * total falls back to 0 when a Kotlin call omits it.
 */
package tw.com.ixralor.model.data.responseData

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

@Keep
data class MatchJobs(
    @SerializedName("is_login") var isLogin: Boolean?,
    @SerializedName("message") var message: String?,
    @SerializedName("title") var title: String?,
    @SerializedName("tags") var tags: ArrayList<String>,
    @SerializedName("total") var total: Int = 0,
    @SerializedName("data") var data: ArrayList<JobVacancy>?
)
