/*
 * Maps a company profile from snake_case JSON keys onto mutable properties through
 * @SerializedName. Only isLogin and message are nullable. No parameter has a default, so Gson
 * cannot call the constructor and fills the fields by reflection. A key missing from the JSON
 * therefore leaves its field null, false or zero, whatever type is declared.
 */
package tw.com.ixralor.model.data.responseData

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

@Keep
data class CompanyInfoResponseOld(

    @SerializedName("is_login")
    var isLogin: Boolean?,

    @SerializedName("message")
    var message: String?,

    @SerializedName("is_followed")
    var isFollowed: Boolean,

    @SerializedName("id")
    var id: Int,
    @SerializedName("industry")
    var industry: String,
    @SerializedName("capital")
    var capital: String,
    @SerializedName("staffs")
    var staffs: String,
    @SerializedName("phone")
    var phone: String,
    @SerializedName("fax")
    var fax: String,
    @SerializedName("company_name")
    var companyName: String,
    @SerializedName("address")
    var address: String,
    @SerializedName("contact_name")
    var contactName: String,
    @SerializedName("web_url")
    var webUrl: String,
    @SerializedName("intro")
    var intro: String,
    @SerializedName("services")
    var services: String,
    @SerializedName("welfare")
    var welfare: String,
    @SerializedName("env_photos")
    var envPhotos: ArrayList<EnvironmentPhoto>,
    @SerializedName("company_features")
    var companyFeatures: ArrayList<String>,
    @SerializedName("has_job")
    var hasJob: Boolean
)
