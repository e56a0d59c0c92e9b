/*
 * Declares the 28 option lists as constants. Each value is the constant's name in lower case, so
 * value equals name.lowercase() for every entry, and a new list follows the same spelling.
 */
package fr

/** The option lists a CustomSelection can show: value is its cs07MenuType attribute. */
enum class SelectionType(val value: String) {
    VACCINE("vaccine"),
    VEHICLE_LICENSE("vehicle_license"),
    VEHICLE("vehicle"),
    COMPANY_SCALE("company_scale"),
    MANAGE_NUM("manage_num"),
    JOB_VACATION("job_vacation"),
    JOB_WORK_START("job_work_start"),
    JOB_PERIOD("job_period"),
    JOB_GRADE("job_grade"),
    RESUME_GRADE("resume_grade"),
    RESUME_PAST_WORK("resume_past_work"),
    RESUME_EDUCATION("resume_education"),
    EDUCATION_STATUS("education_status"),
    /**
     * EDUCATION and RESUME_EDUCATION are separate lists, as are VACATION and JOB_VACATION, so a
     * lookup must compare the whole value.
     */
    EDUCATION("education"),
    SALARY_TYPE("salary_type"),
    VACATION("vacation"),
    WORK_EXP("work_exp"),
    JOB_UPDATE("job_update"),
    JOB_FEATURE("job_feature"),
    COMPANY_FEATURE("company_feature"),
    WORK_PERIOD("work_period"),
    TRAFFIC_TIME("traffic_time"),
    SALARY_PAYMENT_METHOD("salary_payment_method"),
    WORK_SCHEDULING_METHOD("work_scheduling_method"),
    WORK_PERIOD_INTERVAL("work_period_interval"),
    ACCOUNT_ID_ISSUE_CATEGORY("account_id_issue_category"),
    IDENTITY("identity"),
    REMOTE_LIST("remote_list")
}
