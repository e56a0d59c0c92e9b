/*
 * Carries a single skill code as a request parameter, with no default.
 */
package tw.com.ixralor.model.data.requestParameter

data class SaveOwnSkillsRequest(
    val skillCode: String
)
