package tw.com.ixralor.model.data.resumeCenter

import json.JsonFieldName

/**
 * Both ends default to an empty TextValueData, so neither is ever null.
 */
data class DuringData(
    @JsonFieldName("start")
    var start: TextValueData = TextValueData(),
    @JsonFieldName("end")
    var end: TextValueData = TextValueData()
)
