/*
 * Data class with four mutable strings, all empty by default, so it has value equality and copy.
 */
package tw.com.ixralor.model.data.requestParameter

data class CheckDistanceConditionData(
    var ba: String = "",
    var bb: String = "",
    var bc: String = "",
    var bcArea: String = ""
)
