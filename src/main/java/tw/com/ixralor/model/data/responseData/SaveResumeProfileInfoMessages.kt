package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every field defaults to an empty string, so the class can be built with no arguments, as the
 * response class does for its messages default.
 */
data class SaveResumeProfileInfoMessages(
    @JsonFieldName("account")
    val account: String = "",
    @JsonFieldName("address")
    val address: String = "",
    @JsonFieldName("birthday")
    val birthday: String = "",
    @JsonFieldName("contactTime")
    val contactTime: String = "",
    @JsonFieldName("email")
    val email: String = "",
    @JsonFieldName("identity")
    val identity: String = "",
    @JsonFieldName("links")
    val links: String = "",
    @JsonFieldName("location")
    val location: String = "",
    @JsonFieldName("mobile")
    val mobile: String = "",
    @JsonFieldName("name")
    val name: String = "",
    @JsonFieldName("phone")
    val phone: String = ""
)
