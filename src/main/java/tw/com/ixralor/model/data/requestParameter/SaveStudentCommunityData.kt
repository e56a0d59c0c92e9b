/*
 * Groups the fields of a student community record; resumeId and communityId are required, and the
 * rest default to empty strings.
 */
package tw.com.ixralor.model.data.requestParameter

data class SaveStudentCommunityData(
    val resumeId: String,
    val communityId: String,
    val school: String = "",
    val community: String = "",
    val title: String = "",
    val duringStart: String = "",
    val duringEnd: String = "",
    val content: String = "",
)
