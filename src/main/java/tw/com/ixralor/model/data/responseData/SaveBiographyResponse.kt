/*
 * Gson-mapped reply to a biography save; every property defaults to an empty string, so keys
 * absent from the JSON read as empty.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class SaveBiographyResponse(
    @SerializedName("errmsg")
    val errmsg: String = "",
    @SerializedName("id")
    val id: String = "",
    @SerializedName("msg")
    val msg: String = "",
    @SerializedName("noData")
    val noData: String = "",
    @SerializedName("result")
    val result: String = ""
)
