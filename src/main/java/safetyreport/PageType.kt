package safetyreport

/** The safety report's pages: filling in the interview, and sharing it. */
enum class PageType {
    SAFETY_REPORT_EDIT,
    SAFETY_REPORT_SHARE
}
