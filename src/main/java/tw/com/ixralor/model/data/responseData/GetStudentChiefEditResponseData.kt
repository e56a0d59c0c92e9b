/*
 * Holds the editable fields of one chief entry: school, title and content as TextValueData, and
 * the period as DuringData. Each field defaults to an empty instance, so an absent key gives an
 * empty object rather than null.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName
import tw.com.ixralor.model.data.resumeCenter.DuringData
import tw.com.ixralor.model.data.resumeCenter.TextValueData

data class GetStudentChiefEditResponseData (
    @SerializedName("school")
    val school: TextValueData = TextValueData(),
    @SerializedName("title")
    val title: TextValueData = TextValueData(),
    @SerializedName("during")
    val during: DuringData = DuringData(),
    @SerializedName("content")
    val content: TextValueData = TextValueData()
)
