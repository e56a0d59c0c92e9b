package reason

/**
 * Why the user closes the resume; value is the code sent as the "reason" form field. A survey
 * starts at NONE, sent as an empty code.
 */
enum class CloseResumeReason(val value: String) {
    NONE(""),
    FOUND_JOB("1"),
    NOT_LOOKING("2"),
    OTHER("3")
}
