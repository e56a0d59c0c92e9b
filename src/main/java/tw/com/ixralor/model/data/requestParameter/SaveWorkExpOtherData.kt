/*
 * Holds the string fields of one save request as a mutable data class: login and device
 * identifiers, a resume ID and action, an API name, and job, school and other entries. It has no
 * logic of its own.
 */
package tw.com.ixralor.model.data.requestParameter

/**
 * Every property defaults to an empty string, so an instance can be built with no arguments and
 * filled in field by field. The generated equality and copy cover all thirty-one properties.
 */
data class SaveWorkExpOtherData(
    var mID: String = "",

    var loginKey: String = "",

    var deviceID: String = "",

    // ResumeID
    var resumeID: String = "",

    // 動作
    var action: String = "",

    var apiName:String = "",

    var companyPeople: String = "",
    var managemen: String = "",
    var monthJobPay: String = "",
    var yearJobPay: String = "",
    var showPay: String = "",
    var jobContent: String = "",
    var school_name: String = "",
    var department: String = "",
    var department_name: String = "",
    var education_level: String = "",
    var education_status: String = "",
    var during_start: String = "",
    var during_end: String = "",
    var tall: String = "",
    var weight: String = "",
    var military_add: String = "",
    var marriage_add: String = "",
    var driver_licenses: String = "",
    var own_vehicles: String = "",
    var personal_website: String = "",
    var rmd_name: String = "",
    var rmd_service: String = "",
    var rmd_title: String = "",
    var rmd_tel: String = "",
    var rmd_email: String = ""
)
