package tw.com.ixralor.model.data.resumeCenter

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Both ends default to an empty TextValueData, so neither is ever null.
 */
data class DuringData(
    @JsonFieldName("start")
    var start: TextValueData = TextValueData(),
    @JsonFieldName("end")
    var end: TextValueData = TextValueData()
)
