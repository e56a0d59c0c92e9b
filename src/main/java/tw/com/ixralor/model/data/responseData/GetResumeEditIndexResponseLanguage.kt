/*
 * Gson target for one language entry: a main string, its sub strings and a values list, all empty
 * by default.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class GetResumeEditIndexResponseLanguage(
    @SerializedName("main")
    val main: String = "",
    @SerializedName("sub")
    val sub: ArrayList<String> = arrayListOf(),
    @SerializedName("values")
    val values: ArrayList<String> = arrayListOf()
)
