package wq

/** The file types the resume centre opens or picks. */
enum class MimeType(val value: String) {
    PDF("application/pdf")
}
