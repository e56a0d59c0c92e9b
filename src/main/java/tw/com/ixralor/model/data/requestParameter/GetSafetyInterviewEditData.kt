/*
 * Holds mutable jobId, companyId and recordId strings, each empty unless set.
 */
package tw.com.ixralor.model.data.requestParameter

data class GetSafetyInterviewEditData(
    var jobId: String = "",
    var companyId: String = "",
    var recordId: String = "",
)
