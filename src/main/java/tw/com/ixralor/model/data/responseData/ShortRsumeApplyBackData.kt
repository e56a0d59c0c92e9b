package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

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
    @SerializedName("name")
    val name: String = "",

    @SerializedName("email")
    val email: String = "",

    @SerializedName("mobile")
    val mobile: String = "",

    @SerializedName("location")
    val location: String = "",

    @SerializedName("photo_url")
    val photoUrl: String = "",

    @SerializedName("resume_id")
    val resumeId: String = "",

    @SerializedName("apply_target_page")
    val applyTargetPage: ApplyTargetPage = ApplyTargetPage.MOBILE_PAGE
)
