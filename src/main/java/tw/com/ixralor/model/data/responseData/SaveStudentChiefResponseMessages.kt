/*
 * Holds the field-level messages for a student chief save, keyed by school, title, during and
 * content.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * Each field defaults to an empty string when its key is missing.
 */
data class SaveStudentChiefResponseMessages(
    @SerializedName("school")
    val school: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("during")
    val during: String = "",
    @SerializedName("content")
    val content: String = ""
)
