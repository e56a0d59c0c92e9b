/*
 * Holds one job listing parsed from JSON by Gson. The first eleven properties are filled from the
 * keys named in @SerializedName. isApplied, isCollecting, isViewed and isBanner have no
 * annotation, so they match only keys spelled like their field names and otherwise stay false.
 * Because every parameter has a default, Kotlin adds a no-argument constructor, so keys missing
 * from the JSON keep these defaults.
 */
package tw.com.ixralor.model.data.responseData

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 工作機會物件
 *
 */
@Keep
data class JobVacancy(
    // 工作機會ID
    @SerializedName("id") var id: Int = 0,

    // 職缺名稱
    @SerializedName("job_name") var jobName: String = "",

    // 公司名稱
    @SerializedName("company_name") var companyName: String = "",

    // 薪資
    @SerializedName("job_salary") var jobSalary: String = "",

    // 工作地區
    @SerializedName("job_area") var jobArea: String = "",

    // 曝光時間
    @SerializedName("date_time") var dateTime: String = "",

    // 置頂
    @SerializedName("is_on_top") var isOnTop: Boolean = false,

    // newtag
    @SerializedName("is_new") var isNew: Boolean = false,

    // 急件
    @SerializedName("is_urgent_job") var isUrgentJob: Boolean = false,

    // 應徵速度快
    @SerializedName("is_fast_reply") var isFastReply: Boolean = false,

    // 小編推薦
    @SerializedName("is_recommend") var isRecommend: Boolean = false,

    // 已應徵
    var isApplied: Boolean = false,

    //是否收藏
    var isCollecting: Boolean = false,

    //是否見過
    var isViewed: Boolean = false,

    //是否為banner內職缺
    var isBanner: Boolean = false
) {
    /**
     * Builds one string from all fifteen properties, the four unannotated flags included, and must
     * be updated by hand whenever a property is added or renamed.
     */
    override fun toString(): String {
        return "JobVacancy(id=$id, jobName=$jobName, companyName=$companyName, jobSalary=$jobSalary, jobArea=$jobArea, dateTime=$dateTime, isOnTop=$isOnTop, isNew=$isNew, isUrgentJob=$isUrgentJob, isFastReply=$isFastReply, isRecommend=$isRecommend, isApplied=$isApplied, isCollecting=$isCollecting, isViewed=$isViewed, isBanner=$isBanner)"
    }
}
