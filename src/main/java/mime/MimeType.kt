package mime

/**
 * The content type of a file the user uploads or opens; value is the MIME type string.
 */
enum class MimeType(val value: String) {
    PDF("application/pdf"),
    OTHERS("*/*")
}
