package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * 工作名稱
 */
data class JobNameData(
    @SerializedName("text")
    val text: String = "",
    @SerializedName("value")
    val value: String = ""
)
