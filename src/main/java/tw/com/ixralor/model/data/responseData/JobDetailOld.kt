package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Job detail data; each property carries a b_2 tag with a snake_case key, and the Kotlin name may
 * differ from it, as with motocycle_license on driverLicense. defaultResumeId has no tag and
 * starts empty. Only isLogin and message accept null. The defaults on tipMessage, defaultResumeId
 * and the two enable flags apply only when a caller leaves those constructor arguments out. Every
 * property is a var, so any holder of an instance can change it.
 */
data class JobDetailOld(
        @b_2("is_login")
        var isLogin: Boolean?,
        @b_2("tip_message")
        var tipMessage: String = "",
        @b_2("message")
        var message: String?,

        @b_2("is_folder")
        var isFolder: Boolean,
        var defaultResumeId:String="",

        @b_2("is_apply")
        var isApply: Boolean,
        @b_2("profile_id")
        var profileId: Int,
        @b_2("company_id")
        var companyId: Int,
        @b_2("job_title")
        var jobTitle: String,
        @b_2("comp_name")
        var compName: String,
        @b_2("job_description")
        var jobDescription: String,
        @b_2("job_location")
        var jobLocation: String,
        @b_2("lat")
        var lat: Double,
        @b_2("lon")
        var lon: Double,
        @b_2("work_period")
        var workPeriod: String,
        @b_2("vacation")
        var vacation: String,
        @b_2("salary")
        var salary: String,
        @b_2("job_category")
        var jobCategory: String,
        @b_2("job_type")
        var jobType: String,
        @b_2("identity_status")
        var identityStatus: String,
        @b_2("trip")
        var trip: String,
        @b_2("manage_response")
        var manageResponsibility: String,
        @b_2("work_start_status")
        var workStartStatus: String,
        @b_2("experience")
        var experience: String,
        @b_2("education")
        var education: String,
        @b_2("lang_val")
        var langVal: String,
        @b_2("expertise")
        var expertise: String,
        @b_2("skills")
        var skills: String,
        @b_2("motocycle_license")
        var driverLicense: String,
        @b_2("require_people")
        var requirePeople: String,
        @b_2("condition_etc")
        var conditionEtc: String,
        @b_2("contacter")
        var contactPerson: String,
        @b_2("contact_email")
        var contactEmail: String,
        @b_2("contact_tel")
        var contactTelephone: String,
        @b_2("contact_phone")
        var contactPhone: String,
        @b_2("contact_addr")
        var contactAddress: String,
        @b_2("etc")
        var etc: String,
        @b_2("job_update")
        var jobUpdate: String,
        @b_2("job_feature")
        var jobFeature: ArrayList<String>,
        @b_2("comp_feature")
        var compFeature: ArrayList<String>,
        @b_2("share_url")
        var shareUrl: String,
        @b_2("text_ads")
        var textADs: ArrayList<TextAdvertisement>,

        @b_2("message_is_enable")
        var message_is_enable: Boolean=false,
        @b_2("apply_is_enable")
        var apply_is_enable: Boolean=false
) {



}
