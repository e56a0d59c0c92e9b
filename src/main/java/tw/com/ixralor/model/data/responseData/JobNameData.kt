package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * 工作名稱
 */
data class JobNameData(
    @JsonFieldName("text")
    val text: String = "",
    @JsonFieldName("value")
    val value: String = ""
)
