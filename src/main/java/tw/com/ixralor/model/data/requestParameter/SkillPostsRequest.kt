/*
 * Four string parameters, including page and perPage, all defaulting to empty strings.
 */
package tw.com.ixralor.model.data.requestParameter

data class SkillPostsRequest(
    val aa: String = "",
    val ab: String = "",
    val page: String = "",
    val perPage: String = ""
) {
}
