package tw.com.ixralor.model.data.responseData

import i2.e.c.b0.b

data class WhereSetDataList(
    @b("list")
    var dataList: ArrayList<DataList> = ArrayList(),
    @b("title")
    var title: String = ""
)
