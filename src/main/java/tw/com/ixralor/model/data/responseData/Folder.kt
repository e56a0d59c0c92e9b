/*
 * Gson-mapped folder record: id, name, an Int count from collect_num and a date_time string.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class Folder(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("name")
    var name: String = "",
    @SerializedName("collect_num")
    var collectNum: Int,
    @SerializedName("date_time")
    var date: String
)
