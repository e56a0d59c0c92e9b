package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only delApi's annotation key, "del_api", differs from its property name; all values default
 * empty.
 */
data class AddHideCompanyListData(
    @b_2("text")
    var text: String = "",
    @b_2("value")
    var value: String = "",
    @b_2("del_api")
    var delApi: String = "",
)
