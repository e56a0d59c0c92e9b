package resumewidget

/** The education page's last picked status and level texts; the work experience page's last picks (still there, job type, scale, management, industry, job category) and its other sections' (kept until the section is left). */
object ResumeConditionState {
    @JvmField
    var condition = ""

    @JvmField
    var educationType = ""

    @JvmField
    var stillThereText = ""

    @JvmField
    var stillThereValue = ""

    @JvmField
    var jobTypeText = ""

    @JvmField
    var jobTypeValue = ""

    @JvmField
    var companyScaleText = ""

    @JvmField
    var manageResponseText = ""

    @JvmField
    var industryText = ""

    @JvmField
    var industryValue = ""

    @JvmField
    var jobText = ""

    @JvmField
    var jobValue = ""

    @JvmField
    var companyPeopleValue = ""

    @JvmField
    var companyPeopleContent = ""

    @JvmField
    var managementValue = ""

    @JvmField
    var managementContent = ""

    @JvmField
    var companyName = ""

    @JvmField
    var companyNameId = ""

    @JvmField
    var industryName = ""

    @JvmField
    var industryId = ""

    @JvmField
    var jobTitle = ""

    @JvmField
    var jobCategoryName = ""

    @JvmField
    var jobCategoryId = ""

    @JvmField
    var workAreaName = ""

    @JvmField
    var workAreaId = ""

    @JvmField
    var startYear = ""

    @JvmField
    var startMonth = ""

    @JvmField
    var endYear = ""

    @JvmField
    var endMonth = ""

    @JvmField
    var stillEmployed = ""

    @JvmField
    var jobContent = ""

    @JvmField
    var jobPayType = ""

    @JvmField
    var jobPayTypeValue = ""

    @JvmField
    var monthlyPay = ""

    @JvmField
    var yearlyPay = ""

    @JvmField
    var jobPayVisible = ""

    @JvmField
    var workTypeName = ""

    @JvmField
    var workTypeValue = ""

    @JvmField
    var leaveReason = ""

    @JvmField
    var leaveReasonValue = ""

    @JvmField
    var achievement = ""

    @JvmField
    var skillName = ""

    @JvmField
    var skillValue = ""

    @JvmField
    var toolName = ""

    @JvmField
    var toolValue = ""

    @JvmField
    var departmentName = ""

    @JvmField
    var subordinateCount = ""

    @JvmField
    var certificateName = ""

    @JvmField
    var certificateValue = ""

    @JvmField
    var overseasWorkName = ""

    @JvmField
    var overseasWorkValue = ""

    @JvmField
    var jobLevelName = ""

    @JvmField
    var jobLevelValue = ""
}
