/*
 * Wraps the resume edit index reply as a login flag and a nested data object, which is empty by
 * default.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class GetResumeEditIndexResponse(
    @SerializedName("is_login")
    val isLogin :Boolean = false,

    @SerializedName("data")
    val data :GetResumeEditIndexResponseData = GetResumeEditIndexResponseData()
)
