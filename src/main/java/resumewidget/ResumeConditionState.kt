package resumewidget

/** The education page's last picked status and level texts; the work experience page's last picks (still there, job type, scale, management, industry, job category). */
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
}
