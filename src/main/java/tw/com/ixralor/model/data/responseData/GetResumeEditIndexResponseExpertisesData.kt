package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields have defaults, so an instance can be built with no arguments.
 */
data class GetResumeEditIndexResponseExpertisesData(
    @b_2("main")
    val main: String = "",
    @b_2("sub")
    val sub: ArrayList<String> = arrayListOf()
)
