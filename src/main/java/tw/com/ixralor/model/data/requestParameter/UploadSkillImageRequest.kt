package tw.com.ixralor.model.data.requestParameter

import java.io.File

/**
 * 技能牆作品集
 * */
data class UploadSkillImageRequest(
    val file: File,
    val postId: String
)
