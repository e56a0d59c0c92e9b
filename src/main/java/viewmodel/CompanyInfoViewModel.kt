package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.ApiClient
import app.follow.remote.FollowDataSourceImpl
import com.google.gson.annotations.SerializedName
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import lx.accountForm
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import tw.com.ixralor.model.data.requestParameter.FollowData
import tw.com.ixralor.model.data.responseData.CompanyInfoData

/**
 * The VIP company page (CompanyInfoVIPActivity): loads the company (module company, action
 * getVipCompanyInfo), and from it the VIP state, the fraud-prevention notes and the fast-reply
 * badge; hands out the share link; unfollows. A reply with a message is a notice, not the page.
 */
class CompanyInfoViewModel : ViewModel() {
    enum class Status { LOADING, SUCCESS, ERROR }

    /** The reply of getVipCompanyInfo. */
    data class CompanyInfoResult(
        @SerializedName("data") val data: CompanyInfoData = CompanyInfoData(),
        @SerializedName("is_login") val isLogin: Boolean = false,
        @SerializedName("message") val message: String = ""
    )

    interface CompanyInfoApi {
        @POST("index.php")
        fun getVipCompanyInfo(@Body body: RequestBody): Observable<Response<CompanyInfoResult>>
    }

    val companyInfo = MutableLiveData<CompanyInfoData>()
    val companyInfoStatus = MutableLiveData<Status>()
    val vipStatus = MutableLiveData<Boolean>()
    val shareUrl = MutableLiveData<String>()
    val prevention = MutableLiveData<List<String>>()
    val reply = MutableLiveData<Boolean>()

    /** Whether the last reply said the member is signed in (following needs it). */
    var isLogin = false

    /** The notice of the last failed load ("" when the network failed). */
    var errorMessage = ""

    private val api: CompanyInfoApi by lazy { ApiClient.retrofit.create(CompanyInfoApi::class.java) }
    private val followDataSource = FollowDataSourceImpl(null, null, 3)
    private val disposables = CompositeDisposable()

    fun fetchCompanyInfo(companyId: String) {
        companyInfoStatus.value = Status.LOADING
        disposables.add(accountForm("company", "getVipCompanyInfo", mapOf("company_id" to companyId))
            .flatMap { api.getVipCompanyInfo(it) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val body = response.body()
                when {
                    body == null -> fail("")
                    body.message.isNotEmpty() -> fail(body.message)
                    else -> {
                        isLogin = body.isLogin
                        vipStatus.value = body.data.isPlusVersion
                        companyInfo.value = body.data
                        prevention.value = body.data.prevention
                        reply.value = body.data.isFastReply
                        companyInfoStatus.value = Status.SUCCESS
                    }
                }
            }, { fail("") }))
    }

    /** Publishes the company's share link; the page opens the share sheet with it. */
    fun share() {
        shareUrl.value = companyInfo.value?.shareLink ?: return
    }

    /** Takes the company out of the member's folders, then loads the page again. */
    fun unfollow(companyId: String) {
        val data = FollowData()
        data.id = companyId
        disposables.add(followDataSource.unfollow(data)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ fetchCompanyInfo(companyId) }, { fail("") }))
    }

    private fun fail(message: String) {
        errorMessage = message
        companyInfoStatus.value = Status.ERROR
    }

    override fun onCleared() {
        disposables.clear()
    }
}
