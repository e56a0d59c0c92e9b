package yr

/** The kind of folder a screen works on; type is the value the folder API takes as "type". */
enum class FolderType(val type: String) {
    JOB("job"),
    COMPANY("company")
}
