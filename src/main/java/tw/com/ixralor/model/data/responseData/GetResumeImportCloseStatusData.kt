/*
 * Holds two boolean flags read by Gson from the ai_is_close and chickpt_is_close keys.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class GetResumeImportCloseStatusData(
    @SerializedName("ai_is_close")
    val aiIsClose: Boolean = false,
    @SerializedName("chickpt_is_close")
    val chickptIsClose: Boolean = false
)
