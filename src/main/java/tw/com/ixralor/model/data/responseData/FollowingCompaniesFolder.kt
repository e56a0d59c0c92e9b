/*
 * Gson-mapped folder of followed companies; isSelected has no @SerializedName, so Gson uses its
 * field name.
 */
package tw.com.ixralor.model.data.responseData

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FollowingCompaniesFolder(
    @SerializedName("id")
    var id: Int,
    @SerializedName("folder_name")
    var folderName: String,
    var isSelected: Boolean = false
)
