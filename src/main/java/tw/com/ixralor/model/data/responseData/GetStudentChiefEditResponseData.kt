package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2
import tw.com.ixralor.model.data.resumeCenter.DuringData
import tw.com.ixralor.model.data.resumeCenter.TextValueData

/**
 * All four fields are non-null and default to empty objects, so the no-argument constructor leaves
 * none unset.
 */
data class GetStudentChiefEditResponseData (
    @b_2("school")
    val school: TextValueData = TextValueData(),
    @b_2("title")
    val title: TextValueData = TextValueData(),
    @b_2("during")
    val during: DuringData = DuringData(),
    @b_2("content")
    val content: TextValueData = TextValueData()
)
