/*
 * Holds resume vehicle fields; every property is a mutable var that defaults to an empty string.
 */
package tw.com.ixralor.model.data.requestParameter

data class SaveVehicleData(
    var resumeId: String = "",
    var license: String = "",
    var vehicle: String = "",
)
