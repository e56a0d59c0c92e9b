package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Each instance gets its own new empty values list by default.
 */
data class GetResumeEditIndexResponseVehicle(
    @b_2("main")
    val main: String = "",
    @b_2("sub")
    val sub: String = "",
    @b_2("values")
    val values: ArrayList<String> = arrayListOf()
)
