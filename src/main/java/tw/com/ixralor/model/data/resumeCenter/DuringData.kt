/*
 * Pairs a start and an end TextValueData to describe a span.
 */
package tw.com.ixralor.model.data.resumeCenter

import com.google.gson.annotations.SerializedName

data class DuringData(
    @SerializedName("start")
    var start: TextValueData = TextValueData(),
    @SerializedName("end")
    var end: TextValueData = TextValueData()
)
