package repo

import com.google.gson.annotations.SerializedName
import io.reactivex.Single
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/** The member calls AutoLoginUrl makes. */
interface MemberApi {
    @POST("index.php")
    fun verifyAutoLoginToken(@Body body: RequestBody): Single<CommonResponse>
}

/** A verified auto-login token: success, and the member it signs in (an empty m_id when none). */
data class CommonResponse(
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("profile") val profile: Profile = Profile()
)

data class Profile(
    @SerializedName("m_id") val mId: String = "",
    @SerializedName("auto_token_group") val autoTokenGroup: TokenGroup = TokenGroup()
)

data class TokenGroup(@SerializedName("name") val name: String = "")
