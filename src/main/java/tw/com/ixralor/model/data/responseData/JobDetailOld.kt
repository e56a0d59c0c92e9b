package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * Job detail data; each property carries a SerializedName tag with a snake_case key, and the Kotlin name may
 * differ from it, as with motocycle_license on driverLicense. defaultResumeId has no tag and
 * starts empty. Only isLogin and message accept null. The defaults on tipMessage, defaultResumeId
 * and the two enable flags apply only when a caller leaves those constructor arguments out. Every
 * property is a var, so any holder of an instance can change it.
 */
data class JobDetailOld(
        @SerializedName("is_login")
        var isLogin: Boolean?,
        @SerializedName("tip_message")
        var tipMessage: String = "",
        @SerializedName("message")
        var message: String?,

        @SerializedName("is_folder")
        var isFolder: Boolean,
        var defaultResumeId:String="",

        @SerializedName("is_apply")
        var isApply: Boolean,
        @SerializedName("profile_id")
        var profileId: Int,
        @SerializedName("company_id")
        var companyId: Int,
        @SerializedName("job_title")
        var jobTitle: String,
        @SerializedName("comp_name")
        var compName: String,
        @SerializedName("job_description")
        var jobDescription: String,
        @SerializedName("job_location")
        var jobLocation: String,
        @SerializedName("lat")
        var lat: Double,
        @SerializedName("lon")
        var lon: Double,
        @SerializedName("work_period")
        var workPeriod: String,
        @SerializedName("vacation")
        var vacation: String,
        @SerializedName("salary")
        var salary: String,
        @SerializedName("job_category")
        var jobCategory: String,
        @SerializedName("job_type")
        var jobType: String,
        @SerializedName("identity_status")
        var identityStatus: String,
        @SerializedName("trip")
        var trip: String,
        @SerializedName("manage_response")
        var manageResponsibility: String,
        @SerializedName("work_start_status")
        var workStartStatus: String,
        @SerializedName("experience")
        var experience: String,
        @SerializedName("education")
        var education: String,
        @SerializedName("lang_val")
        var langVal: String,
        @SerializedName("expertise")
        var expertise: String,
        @SerializedName("skills")
        var skills: String,
        @SerializedName("motocycle_license")
        var driverLicense: String,
        @SerializedName("require_people")
        var requirePeople: String,
        @SerializedName("condition_etc")
        var conditionEtc: String,
        @SerializedName("contacter")
        var contactPerson: String,
        @SerializedName("contact_email")
        var contactEmail: String,
        @SerializedName("contact_tel")
        var contactTelephone: String,
        @SerializedName("contact_phone")
        var contactPhone: String,
        @SerializedName("contact_addr")
        var contactAddress: String,
        @SerializedName("etc")
        var etc: String,
        @SerializedName("job_update")
        var jobUpdate: String,
        @SerializedName("job_feature")
        var jobFeature: ArrayList<String>,
        @SerializedName("comp_feature")
        var compFeature: ArrayList<String>,
        @SerializedName("share_url")
        var shareUrl: String,
        @SerializedName("text_ads")
        var textADs: ArrayList<TextAdvertisement>,

        @SerializedName("message_is_enable")
        var message_is_enable: Boolean=false,
        @SerializedName("apply_is_enable")
        var apply_is_enable: Boolean=false
) {



}
