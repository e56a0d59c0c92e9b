/*
 * Implements the interview repository by loading the stored account, copying its member id, device
 * id, login key and OS type into the caller's request object, and posting a multipart form to the
 * remote API. Every method follows the same order, loadAccount then flatMap into the request, so
 * nothing is sent until the account is available, and a failed load ends the Single without a
 * network call. Each form also carries module from remoteDataSource.category and a fixed action
 * string. Only getRecord post-processes its reply, filling the directions URL through
 * GoogleMapUrlMapper.
 */
package app.interview.api;

import okhttp3.MultipartBody;

import app.api.request.InterviewApiHolder;
import app.datasource.AccountLocalDataSource;
import app.url.UrlConfig;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import retrofit2.Response;

import tw.com.ixralor.model.data.account.AccountData;
import tw.com.ixralor.model.data.requestParameter.ChangeInterviewStateData;
import tw.com.ixralor.model.data.requestParameter.InterviewData;
import tw.com.ixralor.model.data.responseData.ChangeInterViewStatusResponse;
import tw.com.ixralor.model.data.responseData.CancelInterviewContent;
import tw.com.ixralor.model.data.responseData.InterviewDetail;
import tw.com.ixralor.model.data.responseData.RejectInterviewContent;

public final class InterviewRepositoryImpl implements InterviewRepository {
    /**
     * Supplies both the Retrofit api used for every call and the category string sent as the
     * module field.
     */
    public final InterviewApiHolder remoteDataSource;
    public final AccountLocalDataSource localDataSource;
    /**
     * Read by GoogleMapUrlMapper for the base of the directions URL.
     */
    public final UrlConfig urlManager;

    // Each set bit of defaultMask replaces the matching argument with its default instance
    public InterviewRepositoryImpl(InterviewApiHolder remoteDataSource, AccountLocalDataSource localDataSource, UrlConfig urlManager, int defaultMask) {
        // Example: a mask of 5 (binary 101) replaces remoteDataSource and urlManager with defaults
        // but keeps the passed localDataSource. A mask of 0 keeps all three arguments, which then
        // must be non-null because every method dereferences them.
        if ((defaultMask & 1) != 0) {
            remoteDataSource = new InterviewApiHolder(null, 1);
        }
        if ((defaultMask & 2) != 0) {
            localDataSource = AccountLocalDataSource.Holder.DEFAULT;
        }
        if ((defaultMask & 4) != 0) {
            urlManager = UrlConfig.Holder.INSTANCE;
        }
        this.remoteDataSource = remoteDataSource;
        this.localDataSource = localDataSource;
        this.urlManager = urlManager;
    }

    @Override
    public Single<Response<RejectInterviewContent>> getDenyEdit(final InterviewData interviewData) {
        // The account value arrives untyped and is cast to AccountData. The API Single returned
        // here replaces the account Single, so subscribers receive only the server response.
        return localDataSource.loadAccount().flatMap(new Function() {
            @Override
            public Object apply(Object o) {
                AccountData account = (AccountData) o;
                // These setters write into the caller's object, so after subscription it holds the
                // account credentials. The form below reads them back from that object rather than
                // from account.
                interviewData.setMId(account.getMId());
                interviewData.setDeviceId(account.getDeviceId());
                interviewData.setLoginKey(account.getLoginKey());
                interviewData.setOsType(account.getOsType());
                MultipartBody.Builder builder = new MultipartBody.Builder();
                builder.setType(MultipartBody.FORM);
                // Keys are the server's form field names; id carries the interview id.
                builder.addFormDataPart("m_id", interviewData.getMId());
                builder.addFormDataPart("os_type", interviewData.getOsType());
                builder.addFormDataPart("login_key", interviewData.getLoginKey());
                builder.addFormDataPart("device_id", interviewData.getDeviceId());
                builder.addFormDataPart("id", interviewData.getInterviewId());
                // module is taken from remoteDataSource.category rather than a literal, so all
                // four methods send the same value.
                builder.addFormDataPart("module", remoteDataSource.category);
                // getDenyEdit, getRecord and getCancelEdit differ only in this action string and
                // in the api method invoked.
                builder.addFormDataPart("action", "getInterviewDenyEdit");
                return remoteDataSource.api.getInterviewDenyEdit(builder.build());
            }
        });
    }

    @Override
    public Single<Response<ChangeInterViewStatusResponse>> changeInterviewState(final ChangeInterviewStateData changeInterviewStateData) {
        return localDataSource.loadAccount().flatMap(new Function() {
            @Override
            public Object apply(Object o) {
                AccountData account = (AccountData) o;
                // Copies the account credentials into the request object, as getDenyEdit does.
                changeInterviewStateData.setMId(account.getMId());
                changeInterviewStateData.setLoginKey(account.getLoginKey());
                changeInterviewStateData.setDeviceId(account.getDeviceId());
                changeInterviewStateData.setOsType(account.getOsType());
                MultipartBody.Builder builder = new MultipartBody.Builder();
                builder.setType(MultipartBody.FORM);
                builder.addFormDataPart("m_id", changeInterviewStateData.getMId());
                builder.addFormDataPart("os_type", changeInterviewStateData.getOsType());
                builder.addFormDataPart("login_key", changeInterviewStateData.getLoginKey());
                builder.addFormDataPart("device_id", changeInterviewStateData.getDeviceId());
                builder.addFormDataPart("id", changeInterviewStateData.getInterviewId());
                // status sends the value of the request's interview status object and reason sends
                // the caller's text. These two fields are what set this call apart from the read
                // calls.
                builder.addFormDataPart("status", changeInterviewStateData.getInterviewStatus().getValue());
                builder.addFormDataPart("reason", changeInterviewStateData.getReason());
                builder.addFormDataPart("module", remoteDataSource.category);
                builder.addFormDataPart("action", "changeInterviewStatus");
                return remoteDataSource.api.changeInterviewStatus(builder.build());
            }
        });
    }

    @Override
    public Single<Response<InterviewDetail>> getRecord(final InterviewData interviewData) {
        return localDataSource.loadAccount().flatMap(new Function() {
            @Override
            public Object apply(Object o) {
                AccountData account = (AccountData) o;
                interviewData.setMId(account.getMId());
                interviewData.setDeviceId(account.getDeviceId());
                interviewData.setLoginKey(account.getLoginKey());
                interviewData.setOsType(account.getOsType());
                MultipartBody.Builder builder = new MultipartBody.Builder();
                builder.setType(MultipartBody.FORM);
                builder.addFormDataPart("m_id", interviewData.getMId());
                builder.addFormDataPart("os_type", interviewData.getOsType());
                builder.addFormDataPart("login_key", interviewData.getLoginKey());
                builder.addFormDataPart("device_id", interviewData.getDeviceId());
                builder.addFormDataPart("id", interviewData.getInterviewId());
                builder.addFormDataPart("module", remoteDataSource.category);
                builder.addFormDataPart("action", "getInterviewRecord");
                // map runs GoogleMapUrlMapper on the reply inside the flatMap, passing this
                // repository so the mapper can read urlManager. An error from the API skips the
                // map.
                return remoteDataSource.api.getInterviewRecord(builder.build())
                        .map(new GoogleMapUrlMapper(InterviewRepositoryImpl.this));
            }
        });
    }

    @Override
    public Single<Response<CancelInterviewContent>> getCancelEdit(final InterviewData interviewData) {
        return localDataSource.loadAccount().flatMap(new Function() {
            @Override
            public Object apply(Object o) {
                AccountData account = (AccountData) o;
                interviewData.setMId(account.getMId());
                interviewData.setDeviceId(account.getDeviceId());
                interviewData.setLoginKey(account.getLoginKey());
                interviewData.setOsType(account.getOsType());
                MultipartBody.Builder builder = new MultipartBody.Builder();
                builder.setType(MultipartBody.FORM);
                builder.addFormDataPart("m_id", interviewData.getMId());
                builder.addFormDataPart("os_type", interviewData.getOsType());
                builder.addFormDataPart("login_key", interviewData.getLoginKey());
                builder.addFormDataPart("device_id", interviewData.getDeviceId());
                builder.addFormDataPart("id", interviewData.getInterviewId());
                builder.addFormDataPart("module", remoteDataSource.category);
                builder.addFormDataPart("action", "getInterviewCancelEdit");
                return remoteDataSource.api.getInterviewCancelEdit(builder.build());
            }
        });
    }
}
