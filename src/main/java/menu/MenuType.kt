package menu

/** Which menu list a menu screen shows (passed as the enum ordinal under MenuType's class name). */
enum class MenuType {
    LOCATION, LOCATION_WITHOUT_CHINA, JOB_TYPE, INDUSTRY, SUBJECT, EXPERTISE
}
