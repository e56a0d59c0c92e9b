package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * The sub default is evaluated per construction, so instances never share one list.
 */
data class GetResumeEditIndexResponseLicensesData(
    @b_2("main")
    val main: String = "",
    @b_2("sub")
    val sub: ArrayList<String> = arrayListOf()
)
