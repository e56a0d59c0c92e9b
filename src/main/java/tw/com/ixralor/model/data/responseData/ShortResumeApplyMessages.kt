package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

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
    @JsonFieldName("birthday")
    val birthday: String = "",

    @JsonFieldName("company_name")
    val companyName: String = "",

    @JsonFieldName("contact_address")
    val contactAddress: String = "",

    @JsonFieldName("contact_location")
    val contactLocation: String = "",

    @JsonFieldName("cum_work_exp")
    val cumWorkExp: String = "",

    @JsonFieldName("education")
    val education: String = "",

    @JsonFieldName("email")
    val email: String = "",

    @JsonFieldName("job_name")
    val jobName: String = "",

    @JsonFieldName("name")
    val name: String = ""
)
