/*
 * Groups twenty mutable string properties in one object, each with a default, so an instance can
 * be built with no arguments and filled in field by field.
 */
package tw.com.ixralor.model.data.requestParameter

/**
 * As a data class, it gets equals, hashCode, toString and copy generated from all twenty
 * constructor properties.
 */
data class SaveClubEditData(
    var action: String = "",
    var apiName: String = "",
    var mID: String = "",
    var loginKey: String = "",
    var deviceID: String = "",
    var resumeID: String = "",
    var chiefSchool: String = "",
    var chiefTitle: String = "",
    var chiefJobStatus: String = "",
    var startDay: String = "",
    var endDay: String = "",
    var communitySchool: String = "",
    var communityGroup: String = "",
    var communityTitle: String = "",
    var communityDay: String = "",
    var desContent: String = "",
    var compeSchool: String = "",
    var rankingName: String = "",
    var rankingNum: String = "",
    var contestTime: String = ""
)
