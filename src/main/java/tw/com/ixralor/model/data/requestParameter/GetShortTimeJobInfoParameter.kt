/*
 * Holds a single mutable job id string, which is empty unless the caller sets it.
 */
package tw.com.ixralor.model.data.requestParameter

data class GetShortTimeJobInfoParameter(

    var jobId: String = ""

)
