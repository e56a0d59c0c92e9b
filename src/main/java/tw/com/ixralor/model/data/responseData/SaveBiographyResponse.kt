package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * All fields here are val, unlike the other save responses, so a changed value needs copy().
 */
data class SaveBiographyResponse(
    @b_2("errmsg")
    val errmsg: String = "",
    @b_2("id")
    val id: String = "",
    @b_2("msg")
    val msg: String = "",
    @b_2("noData")
    val noData: String = "",
    @b_2("result")
    val result: String = ""
)
