package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2
import java.util.ArrayList

/**
 * isLogin defaults to true; each instance gets its own fresh empty list.
 */
data class SearchCompanyNameResponse(
    @b_2("is_login")
    val isLogin: Boolean = true,
    @b_2("data")
    val data: ArrayList<SearchResponseData> = ArrayList()
)
