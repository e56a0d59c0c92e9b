/*
 * Holds the login response that Gson fills from the JSON keys named in each SerializedName,
 * including nested push settings and the bluekai values. Since every parameter has a default,
 * Kotlin gives the class a no-argument constructor, so keys missing from the response stay empty,
 * false or a fresh nested object.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * The account and isRememberMe fields carry no SerializedName, so Gson matches them only by their
 * own field names.
 */
data class Login(
    @SerializedName("is_login") var isLogin: Boolean = false,
    @SerializedName("m_id") var mId: String = "",
    @SerializedName("login_key") var loginKey: String = "",
    @SerializedName("name") var name: String = "",
    @SerializedName("email") var email: String = "",
    @SerializedName("mobile") var mobile: String = "",
    @SerializedName("location") var location: String = "",
    @SerializedName("photo_url") var photoUrl: String = "",
    @SerializedName("default_resume_id") var defaultResumeId: String = "",
    @SerializedName("default_resume_name") var defaultResumeName: String = "",
    @SerializedName("push_settings") var pushSettings: PushSettings = PushSettings(),
    @SerializedName("message") var msg: String = "",
    @SerializedName("bluekai") val bluekai: LoginBlueKaiParameter = LoginBlueKaiParameter(),
    var account: String = "",
    var isRememberMe: Boolean = false
)
