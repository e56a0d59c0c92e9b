/*
 * Mutable data class whose reason starts at CloseResumeReason.NONE and days at the string "0",
 * while every other field starts empty.
 */
package tw.com.ixralor.model.data.requestParameter

import reason.CloseResumeReason

data class CloseResumeData(
    var reason: CloseResumeReason = CloseResumeReason.NONE,
    var days: String = "0",
    var companyId: String = "",
    var message: String = "",
    var otherMethod: String = "",
    var otherMethodDescription: String = ""
)
