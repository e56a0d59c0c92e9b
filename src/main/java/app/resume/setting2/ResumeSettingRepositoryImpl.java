/*
 * Sends a resume open or close setting by first loading the stored account, then posting a
 * multipart form that carries the account's member id and login key with the caller's type and
 * open values. loadAccount is called as soon as setResumeSetting runs. The flatMap function runs
 * only after that Single succeeds on subscription; it builds ResumeSettingData and hands the form
 * to the api held by FindJobApiHolder. Both collaborators are created when the repository is
 * constructed.
 */
package app.resume.setting2;

import app.api.FindJobApi;
import app.api.request.FindJobApiHolder;
import app.datasource.AccountLocalDataSource;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.MultipartBody;

import retrofit2.Response;

import tw.com.ixralor.model.data.account.AccountData;
import tw.com.ixralor.model.data.requestParameter.ResumeSettingData;
import tw.com.ixralor.model.data.responseData.ResumeSettingResponse;

public final class ResumeSettingRepositoryImpl implements ResumeSettingRepository {

    /**
     * Supplies the member id and login key sent with every request.
     */
    public final AccountLocalDataSource memberLocalDataSource = new AccountLocalDataSource(null, null, 3);
    public final FindJobApiHolder resumeRemoteDataSource = new FindJobApiHolder(null, 1);

    @Override
    public Single<Response<ResumeSettingResponse>> setResumeSetting(
        final String open,
        final String type
    ) {
        // A null open or type fails at call time with a NullPointerException from
        // checkNotNullParameter, before loadAccount is called; the throw after each check is never
        // reached.
        if (open == null) {
            Intrinsics.checkNotNullParameter(null, "open");
            throw null;
        }
        if (type == null) {
            Intrinsics.checkNotNullParameter(null, "type");
            throw null;
        }
        Single<Response<ResumeSettingResponse>> result = memberLocalDataSource.loadAccount()
            .flatMap(new io.reactivex.functions.Function<AccountData, Single<Response<ResumeSettingResponse>>>() {
                @Override
                public Single<Response<ResumeSettingResponse>> apply(AccountData obj) {
                    AccountData accountData = (AccountData) obj;
                    // An exception thrown inside the flatMap function becomes the Single's error,
                    // so a null account ends the chain without sending a request.
                    if (accountData == null) {
                        Intrinsics.checkNotNullParameter(null, "it");
                        throw null;
                    }
                    String open2 = open;
                    String type2 = type;
                    String mId = accountData.getMId();
                    String loginKey = accountData.getLoginKey();
                    // The constructor takes type before open, the reverse of this method's
                    // parameter order.
                    ResumeSettingData resumeSettingData = 
                        new ResumeSettingData(mId, loginKey, type2, open2);
                    FindJobApiHolder remoteDataSource = resumeRemoteDataSource;
                    if (remoteDataSource == null) {
                        throw null;
                    }
                    // mid and chkKey come from the account, and type and status come from the
                    // caller's values via ResumeSettingData. module, action and flag are the same
                    // on every call.
                    MultipartBody.Builder builder = new MultipartBody.Builder();
                    builder.setType(MultipartBody.FORM);
                    builder.addFormDataPart("module", "resume");
                    builder.addFormDataPart("action", "resumeSettingChange");
                    builder.addFormDataPart("mid", resumeSettingData.getMID());
                    builder.addFormDataPart("flag", "2");
                    builder.addFormDataPart("chkKey", resumeSettingData.getLoginKey());
                    builder.addFormDataPart("type", resumeSettingData.getType());
                    builder.addFormDataPart("status", resumeSettingData.isOpen());
                    MultipartBody requestBody = builder.build();
                    // The api is read when the function runs on subscription, not when
                    // setResumeSetting is called.
                    FindJobApi findJobApi = remoteDataSource.api;
                    Intrinsics.checkNotNullExpressionValue(requestBody, "requestBody");
                    return findJobApi.getResumeSetting(requestBody);
                }
            });
        Intrinsics.checkNotNullExpressionValue(result, "memberLocalDataSource.ge\u2026umeSettingData)\n        }");
        return result;
    }
}
