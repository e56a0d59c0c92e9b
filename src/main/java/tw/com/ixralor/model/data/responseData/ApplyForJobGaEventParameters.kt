/*
 * Holds user profile values sent as parameters of a job-application tracking event, each read by
 * Gson from its snake_case JSON key.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to an empty string, so a key missing from the JSON leaves that value empty
 * rather than null.
 */
data class ApplyForJobGaEventParameters (
    // 用戶選擇的職務
    @SerializedName("dl_user_job_chooseStr")
    val dlUserJobChooseStr: String = "",
    // 用戶選擇的產業
    @SerializedName("dl_user_industry_chooseStr")
    val dlUserIndustryChooseStr: String = "",
    // 用戶聯絡地區
    @SerializedName("dl_user_contact_area")
    val dlUserContactArea: String = "",
    // 用戶年級
    @SerializedName("dl_user_grade")
    val dlUserGrade: String = "",
    // 用戶年齡
    @SerializedName("dl_user_age")
    val dlUserAge: String = "",
    // 用戶性別
    @SerializedName("dl_user_gender")
    val dlUserGender: String = ""
)
