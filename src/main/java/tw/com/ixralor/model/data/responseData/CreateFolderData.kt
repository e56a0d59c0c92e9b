/*
 * Holds the folder_id payload nested in CreateFolderResult; @Keep retains it through shrinking.
 */
package tw.com.ixralor.model.data.responseData

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CreateFolderData(
    @SerializedName("folder_id")
    val folderId: Int = 0
)
