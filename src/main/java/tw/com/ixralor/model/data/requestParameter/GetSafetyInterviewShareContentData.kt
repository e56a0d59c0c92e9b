/*
 * Wraps a single recordId string, empty by default and mutable after construction.
 */
package tw.com.ixralor.model.data.requestParameter

data class GetSafetyInterviewShareContentData(
    var recordId: String = "",
)
