/*
 * Holds one job collection folder read by Gson; isSelected has no serialized name and defaults to
 * false.
 */
package tw.com.ixralor.model.data.responseData

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class JobCollectionFolder(
    @SerializedName("id") var id: Int,
    @SerializedName("folder_name") var folderName: String,
    var isSelected: Boolean = false,
)
