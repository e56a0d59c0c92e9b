package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName
import java.util.ArrayList

/**
 * 暫存履歷表資料
 * @property birthday 年齡 json =>>  "birthday"
 * @property companyName 在職公司 json =>>  "company_name"
 * @property contactAddress 聯絡地址 json =>> "contact_address"
 * @property contactLocation 居住地 json =>> "contact_location"
 * @property cumWorkExp 累積工作經驗(年) json =>> "cum_work_exp"
 * @property education 最高學歷 json =>> "education"
 * @property personalityTags 特質標籤 json =>> "personality_tags"
 * @property email 電子信箱 json =>> "email"
 * @property haveExp 是否有工作經驗 json =>>  "have_exp"
 * @property jobName 職稱 json =>>  "job_name"
 * @property name 姓名 json =>>  "name"
 * @property photoUrl 照片網址 json =>> "photo_url"
 * @property applyQuestions 投遞問答 json =>> "apply_questions"
 */
data class ShortResumeData(
    @JsonFieldName("birthday")
    val birthday: Birthday = Birthday(),

    @JsonFieldName("company_name")
    val companyName: CompanyName = CompanyName(),

    @JsonFieldName("contact_address")
    val contactAddress: ContactAddress = ContactAddress(),

    @JsonFieldName("contact_location")
    val contactLocation: ContactLocation = ContactLocation(),

    @JsonFieldName("cum_work_exp")
    val cumWorkExp: CumWorkExp = CumWorkExp(),

    @JsonFieldName("education")
    val education: Education = Education(),

    @JsonFieldName("personality_tags")
    val personalityTags: PersonalityTags = PersonalityTags(),

    @JsonFieldName("email")
    val email: Email = Email(),

    @JsonFieldName("have_exp")
    val haveExp: HaveExp = HaveExp(),

    @JsonFieldName("job_name")
    val jobName: JobName = JobName(),

    @JsonFieldName("name")
    val name: Name = Name(),

    @JsonFieldName("photo_url")
    val photoUrl: PhotoUrl = PhotoUrl(),

    @JsonFieldName("apply_questions")
    val applyQuestions: ArrayList<ApplyQuestion> = arrayListOf()
)
