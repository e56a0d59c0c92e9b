package tw.com.ixralor.model.data.responseData

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * Only deleteIds carries a b_2 key; deleteFolderId is mutable and empty by default.
 */
@Keep
data class DeleteFolderData(
    @b_2("delete_ids")
    val deleteIds: ArrayList<Int> = arrayListOf(),
    var deleteFolderId: String = ""
) {


}
