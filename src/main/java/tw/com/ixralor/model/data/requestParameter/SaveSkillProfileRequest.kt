/*
 * Holds a nickname, gender and photo ID as one immutable request.
 */
package tw.com.ixralor.model.data.requestParameter

/**
 * No defaults, so every caller must pass all three values.
 */
data class SaveSkillProfileRequest(
    val userNickName: String, //暱稱
    val gender: String, //性別
    val userPhotoId: String
)
