/*
 * Holds one community entry's editable fields as read from JSON: school, community, title and
 * content as TextValueData, and the period as DuringData. It matches the chief edit data except
 * for the extra community field.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName
import tw.com.ixralor.model.data.resumeCenter.DuringData
import tw.com.ixralor.model.data.resumeCenter.TextValueData

data class GetStudentCommunityEditResponseData (
    @SerializedName("school")
    val school: TextValueData = TextValueData(),
    @SerializedName("community")
    val community: TextValueData = TextValueData(),
    @SerializedName("title")
    val title: TextValueData = TextValueData(),
    @SerializedName("during")
    val during: DuringData = DuringData(),
    @SerializedName("content")
    val content: TextValueData = TextValueData()
)
