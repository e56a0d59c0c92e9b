package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both flags default to false when the class is built without arguments.
 */
data class GetResumeImportCloseStatusData(
    @b_2("ai_is_close")
    val aiIsClose: Boolean = false,
    @b_2("chickpt_is_close")
    val chickptIsClose: Boolean = false
)
