/*
 * Gson-mapped followed company: job_num is read as a String, tags as a list, and isFollowing,
 * lacking @SerializedName, maps by its field name.
 */
package tw.com.ixralor.model.data.responseData

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FollowingCompanyData(
    @SerializedName("id")
    var id: Int,
    @SerializedName("company_name")
    var companyName: String,
    @SerializedName("job_num")
    var jobNumber: String,
    @SerializedName("staffs")
    var staffs: String, // 人員
    @SerializedName("tags")
    var tags: ArrayList<String>,
    var isFollowing: Boolean
)
