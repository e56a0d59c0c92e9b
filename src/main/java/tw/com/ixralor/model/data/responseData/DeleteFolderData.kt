package tw.com.ixralor.model.data.responseData

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Only deleteIds carries a SerializedName key; deleteFolderId is mutable and empty by default.
 */
@Keep
data class DeleteFolderData(
    @SerializedName("delete_ids")
    val deleteIds: ArrayList<Int> = arrayListOf(),
    var deleteFolderId: String = ""
) {


}
