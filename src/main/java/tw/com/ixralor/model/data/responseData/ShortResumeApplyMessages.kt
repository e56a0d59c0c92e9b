package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * 暫存履歷表投遞頁面
 * @property birthday 年齡
 * @property companyName 公司名稱
 * @property contactAddress 聯絡地址
 * @property contactLocation 居住地
 * @property cumWorkExp 工作經驗
 * @property education 教育程度
 * @property email 聯絡信箱
 * @property jobName 工作名稱
 * @property name 姓名
 */
data class ShortResumeApplyMessages(
    @SerializedName("birthday")
    val birthday: String = "",

    @SerializedName("company_name")
    val companyName: String = "",

    @SerializedName("contact_address")
    val contactAddress: String = "",

    @SerializedName("contact_location")
    val contactLocation: String = "",

    @SerializedName("cum_work_exp")
    val cumWorkExp: String = "",

    @SerializedName("education")
    val education: String = "",

    @SerializedName("email")
    val email: String = "",

    @SerializedName("job_name")
    val jobName: String = "",

    @SerializedName("name")
    val name: String = ""
)
