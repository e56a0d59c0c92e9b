/*
 * Gson maps this response to a list of folder menu entries plus a login flag.
 */
package tw.com.ixralor.model.data.responseData

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Kept from shrinking so Gson can still build it by reflection.
 */
@Keep
data class GetCollectFoldersMenuResult(
    @SerializedName("data")
    val data: ArrayList<GetCollectFoldersMenuData> = arrayListOf(),
    @SerializedName("is_login")
    val isLogin: Boolean = true
)
