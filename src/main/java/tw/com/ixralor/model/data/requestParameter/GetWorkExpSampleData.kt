/*
 * Holds a resume id and a job string, both mutable and both empty by default.
 */
package tw.com.ixralor.model.data.requestParameter

data class GetWorkExpSampleData(
    var resumeId: String = "",

    var job: String = ""
)
