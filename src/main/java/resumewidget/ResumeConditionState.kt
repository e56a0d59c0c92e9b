package resumewidget

/** The education page's last picked status and level texts. */
object ResumeConditionState {
    @JvmField
    var condition = ""

    @JvmField
    var educationType = ""
}
