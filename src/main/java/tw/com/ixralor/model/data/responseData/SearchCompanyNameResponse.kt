/*
 * Gson fills the is_login flag and the data list; missing keys leave true and an empty list.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class SearchCompanyNameResponse(
    @SerializedName("is_login")
    val isLogin: Boolean = true,
    @SerializedName("data")
    val data: ArrayList<SearchResponseData> = ArrayList()
)
