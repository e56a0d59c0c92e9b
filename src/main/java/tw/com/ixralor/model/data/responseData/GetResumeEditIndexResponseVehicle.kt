/*
 * Holds main and sub text plus a list of string values, which Gson reads from JSON with empty
 * defaults.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class GetResumeEditIndexResponseVehicle(
    @SerializedName("main")
    val main: String = "",
    @SerializedName("sub")
    val sub: String = "",
    @SerializedName("values")
    val values: ArrayList<String> = arrayListOf()
)
