package tw.com.ixralor.model.data.requestParameter

import java.io.File

/**
 * 技能牆作品集-上傳履歷照片
 * */
data class UploadSkillUserPhotoRequest(
    val userPhoto: File
)
