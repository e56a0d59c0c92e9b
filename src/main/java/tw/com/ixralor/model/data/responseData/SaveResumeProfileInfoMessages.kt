/*
 * Holds one string per resume profile field, which Gson fills from a JSON object whose keys match
 * the SerializedName values. It is the type of the messages property in
 * SaveResumeProfileInfoResponse.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to an empty string, so a key missing from the JSON reads as an empty
 * string rather than null.
 */
data class SaveResumeProfileInfoMessages(
    @SerializedName("account")
    val account: String = "",
    @SerializedName("address")
    val address: String = "",
    @SerializedName("birthday")
    val birthday: String = "",
    @SerializedName("contactTime")
    val contactTime: String = "",
    @SerializedName("email")
    val email: String = "",
    @SerializedName("identity")
    val identity: String = "",
    @SerializedName("links")
    val links: String = "",
    @SerializedName("location")
    val location: String = "",
    @SerializedName("mobile")
    val mobile: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("phone")
    val phone: String = ""
)
