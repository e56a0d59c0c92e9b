/*
 * Holds a post's fields for saving, all as strings; each has a default, so callers can set only
 * some by name.
 */
package tw.com.ixralor.model.data.requestParameter

data class SavePostRequest(
    val postId: String = "",
    val ownSkills: String = "",
    val learnSkills: String = "",
    val method: String = "",
    val location: String = "",
    val detail: String = "",
    val startDate: String = "",
    val endDate: String = "",
    val skillImages: String = "",
    val state: String = "",
)
