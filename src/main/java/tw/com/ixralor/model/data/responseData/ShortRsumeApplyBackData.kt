package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * 暫存履歷表投遞送出後的回傳
 * @property name 姓名
 * @property email 聯絡信箱
 * @property mobile 聯絡電話
 * @property location 居住地
 * @property photoUrl 照片網址
 * @property resumeId 履歷 id 值
 * @property applyTargetPage 投遞完成後的目標頁面
 */
data class ShortRsumeApplyBackData(
    @JsonFieldName("name")
    val name: String = "",

    @JsonFieldName("email")
    val email: String = "",

    @JsonFieldName("mobile")
    val mobile: String = "",

    @JsonFieldName("location")
    val location: String = "",

    @JsonFieldName("photo_url")
    val photoUrl: String = "",

    @JsonFieldName("resume_id")
    val resumeId: String = "",

    @JsonFieldName("apply_target_page")
    val applyTargetPage: ApplyTargetPage = ApplyTargetPage.MOBILE_PAGE
)
