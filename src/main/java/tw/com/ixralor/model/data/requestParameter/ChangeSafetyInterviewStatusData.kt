/*
 * Two mutable strings, both empty by default, holding a record id and a status.
 */
package tw.com.ixralor.model.data.requestParameter

data class ChangeSafetyInterviewStatusData(var recordId: String = "", var status: String = "")
