/*
 * Gson-mapped list entry where the JSON key del_api fills delApi; all three fields default to
 * empty strings.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class AddHideCompanyListData(
    @SerializedName("text")
    var text: String = "",
    @SerializedName("value")
    var value: String = "",
    @SerializedName("del_api")
    var delApi: String = "",
)
