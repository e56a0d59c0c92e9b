/*
 * Pairs a name string with an Int sort value, defaulting to empty and 0.
 */
package tw.com.ixralor.model.data.responseData

data class AddResumeListData(
    var name: String = "",
    var sort: Int = 0,
)
