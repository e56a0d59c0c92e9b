/*
 * Wraps a single id string, empty by default and mutable after construction.
 */
package tw.com.ixralor.model.data.requestParameter

data class GetShortTimeApplyRecordParameter(
    var id: String = "",
)
