package datarepository

import app.datasource.AccountLocalDataSource
import io.reactivex.Single
import io.reactivex.functions.Function
import okhttp3.MultipartBody
import retrofit2.Response
import tw.com.ixralor.model.data.account.AccountData
import tw.com.ixralor.model.data.requestParameter.ResumeEducationData
import tw.com.ixralor.model.data.responseData.ResumeEducationDataResponse
import viewmodel.ResumePageApi
import viewmodel.ResumePageRequests

/** The stored account the education page's requests are made as. */
class AccountService {
    fun load(): Single<AccountData> = AccountLocalDataSource.Holder.DEFAULT.loadAccount()
}

/** The older resume centre's education page: its form is read as the stored account. */
class EducationRepository {
    val service = AccountService()
    val api: ResumePageApi get() = ResumePageRequests.api()
}

/** Reads the education form: the data's action, with its item (apiName) as diff_param, of its resume. */
class EducationRequestFunction(private val repository: EducationRepository, private val data: ResumeEducationData) :
    Function<AccountData, Single<Response<ResumeEducationDataResponse>>> {
    override fun apply(account: AccountData): Single<Response<ResumeEducationDataResponse>> {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("m_id", account.mId)
            .addFormDataPart("os_type", account.osType)
            .addFormDataPart("login_key", account.loginKey)
            .addFormDataPart("device_id", account.deviceId)
            .addFormDataPart("module", "resume")
            .addFormDataPart("action", data.action)
            .addFormDataPart("diff_param", data.apiName)
            .addFormDataPart("resume_id", data.resumeID)
            .build()
        return repository.api.getEducation(body)
    }
}
