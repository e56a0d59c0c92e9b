/*
 * Gson target for one expertise entry: a main string and its sub strings, both empty by default.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class GetResumeEditIndexResponseExpertisesData(
    @SerializedName("main")
    val main: String = "",
    @SerializedName("sub")
    val sub: ArrayList<String> = arrayListOf()
)
