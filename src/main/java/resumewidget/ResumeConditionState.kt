package resumewidget

/** The education page's last picked status and level texts; the work experience page's last picks (still there, job type, scale, management, industry, job category), its other sections' and its past job's category and years (kept until the page is left). */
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

    @JvmField
    var jobYear = ""

    @JvmField
    var jobExp = ""

    @JvmField
    var cumulativeJobName = ""

    @JvmField
    var jobCategory = ""

    @JvmField
    var jobArea = ""

    @JvmField
    var salaryType = ""

    @JvmField
    var salaryAmount = ""

    @JvmField
    var companyIndustry = ""

    @JvmField
    var companySize = ""

    @JvmField
    var jobDescription = ""

    @JvmField
    var jobSkills = ""

    @JvmField
    var jobTools = ""

    @JvmField
    var jobLanguage = ""

    @JvmField
    var jobCertificate = ""

    @JvmField
    var jobLocation = ""

    @JvmField
    var jobRemark = ""

    @JvmField
    var jobDuration = ""

    @JvmField
    var jobDetail = ""

    @JvmField
    var jobSubtitle = ""

    @JvmField
    var jobSector = ""

    @JvmField
    var jobLevel = ""

    @JvmField
    var jobPosition = ""

    @JvmField
    var jobCategoryCode = ""

    @JvmField
    var jobWelfare = ""

    @JvmField
    var jobReason = ""

    @JvmField
    var jobPeriod = ""

    @JvmField
    var jobRole = ""

    @JvmField
    var jobNote = ""

    @JvmField
    var jobBonus = ""

    @JvmField
    var jobShift = ""

    @JvmField
    var jobTrip = ""

    @JvmField
    var jobOvertime = ""

    @JvmField
    var jobRemote = ""

    @JvmField
    var jobFlag = ""
}
