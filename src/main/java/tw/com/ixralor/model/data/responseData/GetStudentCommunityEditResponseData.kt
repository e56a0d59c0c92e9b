package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2
import tw.com.ixralor.model.data.resumeCenter.DuringData
import tw.com.ixralor.model.data.resumeCenter.TextValueData

/**
 * All five fields are non-null with empty-object defaults, so the no-argument constructor sets
 * each one.
 */
data class GetStudentCommunityEditResponseData (
    @b_2("school")
    val school: TextValueData = TextValueData(),
    @b_2("community")
    val community: TextValueData = TextValueData(),
    @b_2("title")
    val title: TextValueData = TextValueData(),
    @b_2("during")
    val during: DuringData = DuringData(),
    @b_2("content")
    val content: TextValueData = TextValueData()
)
