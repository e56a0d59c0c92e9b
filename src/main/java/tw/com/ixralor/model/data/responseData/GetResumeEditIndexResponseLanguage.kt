package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field defaults to empty, and nothing here keeps sub and values the same length.
 */
data class GetResumeEditIndexResponseLanguage(
    @b_2("main")
    val main: String = "",
    @b_2("sub")
    val sub: ArrayList<String> = arrayListOf(),
    @b_2("values")
    val values: ArrayList<String> = arrayListOf()
)
