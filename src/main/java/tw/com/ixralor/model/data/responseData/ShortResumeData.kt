package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName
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
    @SerializedName("birthday")
    val birthday: Birthday = Birthday(),

    @SerializedName("company_name")
    val companyName: CompanyName = CompanyName(),

    @SerializedName("contact_address")
    val contactAddress: ContactAddress = ContactAddress(),

    @SerializedName("contact_location")
    val contactLocation: ContactLocation = ContactLocation(),

    @SerializedName("cum_work_exp")
    val cumWorkExp: CumWorkExp = CumWorkExp(),

    @SerializedName("education")
    val education: Education = Education(),

    @SerializedName("personality_tags")
    val personalityTags: PersonalityTags = PersonalityTags(),

    @SerializedName("email")
    val email: Email = Email(),

    @SerializedName("have_exp")
    val haveExp: HaveExp = HaveExp(),

    @SerializedName("job_name")
    val jobName: JobName = JobName(),

    @SerializedName("name")
    val name: Name = Name(),

    @SerializedName("photo_url")
    val photoUrl: PhotoUrl = PhotoUrl(),

    @SerializedName("apply_questions")
    val applyQuestions: ArrayList<ApplyQuestion> = arrayListOf()
)
