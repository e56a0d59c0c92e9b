/*
 * One titled group of DataList items, which Gson reads from the list and title keys.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class WhereSetDataList(
    @SerializedName("list")
    var dataList: ArrayList<DataList> = ArrayList(),
    @SerializedName("title")
    var title: String = ""
)
