package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b

data class WhereSetDataList(
    @b("list")
    var dataList: ArrayList<DataList> = ArrayList(),
    @b("title")
    var title: String = ""
)
