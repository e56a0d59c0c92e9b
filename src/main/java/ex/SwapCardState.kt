package ex

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import tw.com.ixralor.model.data.requestParameter.SavePostRequest
import tw.com.ixralor.model.data.responseData.SavePostResponse.SavePostMessagesData
import tw.com.ixralor.model.data.responseData.SkillPostDetailResponse.SkillInfoCardDetailData.SkillStateData
import tw.com.ixralor.model.data.responseData.SkillPostEditResponse.SkillPostEditData
import tw.com.ixralor.model.data.responseData.SkillPostEditResponseKt

/**
 * The swap-card form of AddSwapCardActivity, filled from getSkillPostEdit and sent by savePost: the skills
 * offered and wanted, how and where, the text, the dates and images, and the server's message for each field.
 */
class SwapCardState(data: SkillPostEditData) {
    val ownSkills = mutableStateListOf<SkillStateData>().apply { addAll(data.ownSkills.orEmpty()) }
    val learnSkills = mutableStateListOf<SkillStateData>().apply { addAll(data.learnSkills.orEmpty()) }
    val method = SkillPostEditResponseKt.toComposeListValueData(data.method)
    val location = SkillPostEditResponseKt.toComposeListValueData(data.location)
    val detail = mutableStateOf(data.detail?.text.orEmpty())
    private val postAt = data.postAt ?: SkillPostEditData.PostData()
    private val skillImages = data.skillImages.orEmpty()
    val messages = mutableStateOf(SavePostMessagesData())

    fun toRequest(postId: String, state: String) = SavePostRequest(
        postId, ownSkills.joinToString(",") { it.code.orEmpty() }, learnSkills.joinToString(",") { it.code.orEmpty() },
        method.text.value, location.text.value, detail.value, postAt.startDate.value, postAt.endDate.value,
        skillImages.joinToString(",") { it.imageId }, state
    )
}
