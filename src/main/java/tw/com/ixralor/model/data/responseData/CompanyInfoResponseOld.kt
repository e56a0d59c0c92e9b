package tw.com.ixralor.model.data.responseData

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2
import java.util.ArrayList

@Keep
data class CompanyInfoResponseOld(

    @b_2("is_login")
    var isLogin: Boolean?,

    @b_2("message")
    var message: String?,

    @b_2("is_followed")
    var isFollowed: Boolean,

    @b_2("id")
    var id: Int,
    @b_2("industry")
    var industry: String,
    @b_2("capital")
    var capital: String,
    @b_2("staffs")
    var staffs: String,
    @b_2("phone")
    var phone: String,
    @b_2("fax")
    var fax: String,
    @b_2("company_name")
    var companyName: String,
    @b_2("address")
    var address: String,
    @b_2("contact_name")
    var contactName: String,
    @b_2("web_url")
    var webUrl: String,
    @b_2("intro")
    var intro: String,
    @b_2("services")
    var services: String,
    @b_2("welfare")
    var welfare: String,
    @b_2("env_photos")
    var envPhotos: ArrayList<EnvironmentPhoto>,
    @b_2("company_features")
    var companyFeatures: ArrayList<String>,
    @b_2("has_job")
    var hasJob: Boolean
)
