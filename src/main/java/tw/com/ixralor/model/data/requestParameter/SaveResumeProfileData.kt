/*
 * Declares a flat holder of string values covering login identifiers, device, photo path and
 * personal profile details such as birth, height, education and vehicles.
 */
package tw.com.ixralor.model.data.requestParameter

/**
 * Every property is a mutable String defaulting to empty, so an instance can be built with no
 * arguments and filled in one field at a time; as a data class it gets value-based equals,
 * hashCode, copy and toString.
 */
data class SaveResumeProfileData(
    var action: String = "",
    var apiName: String = "",
    var mID: String = "",
    var loginKey: String = "",
    var showCompany: String = "",
    var resumeID: String = "",
    var deviceID: String = "",
    var photo_path: String = "",
    var name: String = "",
    var gender: String = "",
    var account : String = "",
    var marriage: String = "",
    var military: String = "",
    var birth: String = "",
    var tall: String = "",
    var weight: String = "",
    var contact_location: String = "",
    var contact_address: String = "",
    var high_academic: String = "",
    var highest_academic: String = "",
    var oversea_academic: String = "",
    var own_vehicles: String = "",
    var driver_licenses: String = ""
)
