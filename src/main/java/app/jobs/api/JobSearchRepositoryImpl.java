/*
 * Serves job search data by combining a remote API holder with a local account source. Each of the
 * six remote calls first loads the stored account and copies its four credential values into the
 * caller's request object. It then sends a multipart form through the holder's api, tagged with
 * module jobSearch, an action name and version 1. Because the form is built inside flatMap,
 * nothing is read or sent until the returned Single is subscribed. Search conditions and the
 * keyword history are kept as Gson JSON in the local source's shared preferences, under the keys
 * searchCondition and searchHistory. getJobDetail also hands the account's default resume id to a
 * mapper that is applied to the response.
 */
package app.jobs.api;

import app.api.request.FindJobApiHolder;
import app.datasource.AccountLocalDataSource;
import app.datasource.ReadSearchConditionSource;
import app.datasource.ReadSearchHistorySource;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;

import kotlin.jvm.internal.Ref;

import okhttp3.MultipartBody;

import retrofit2.Response;

import timber.log.Timber;

import tw.com.ixralor.model.data.account.AccountData;
import tw.com.ixralor.model.data.requestParameter.JobData;
import tw.com.ixralor.model.data.requestParameter.pageItem.FindJobVacanciesData;
import tw.com.ixralor.model.data.requestParameter.pageItem.ListData;
import tw.com.ixralor.model.data.requestParameter.pageItem.MatchJobsData;
import tw.com.ixralor.model.data.responseData.JobDetail;
import tw.com.ixralor.model.data.responseData.JobVacancies;
import tw.com.ixralor.model.data.responseData.MatchJobs;
import tw.com.ixralor.model.data.responseData.MatchListNumberResponse;
import tw.com.ixralor.model.data.responseData.MatchListResponse;
import tw.com.ixralor.model.data.responseData.SimilarJobsResponse;

/**
 * Implements JobRepository. Both fields are set once in the constructor and shared by the methods
 * below, so neither may be null once construction ends, or the first call that uses it fails with
 * a NullPointerException.
 */
public final class JobSearchRepositoryImpl implements JobRepository {
    /**
     * Holder whose api field makes each remote call below; it is replaced by a new
     * FindJobApiHolder(null, 1) when bit 1 of the mask is set.
     */
    public final FindJobApiHolder jobSearchRemoteDataSource;
    /**
     * Local source that supplies the account through loadAccount, plus the Gson instance and
     * shared preferences used to store search conditions and the keyword history.
     */
    public final AccountLocalDataSource memberLocalDataSource;

    /**
     * Bit 1 of defaultsMask selects the default remote data source, bit 2 the default local one.
     */
    public JobSearchRepositoryImpl(FindJobApiHolder jobSearchRemoteDataSource, AccountLocalDataSource memberLocalDataSource, int defaultsMask) {
        // Example: mask 3 gives 3 & 1 = 1, so the passed remote source is replaced; mask 2 gives 2
        // & 1 = 0 here, so the argument is kept.
        if ((defaultsMask & 1) != 0) {
            jobSearchRemoteDataSource = new FindJobApiHolder(null, 1);
        }
        // Masks 2 and 3 set this bit and swap in the shared default local source, discarding the
        // argument.
        if ((defaultsMask & 2) != 0) {
            memberLocalDataSource = AccountLocalDataSource.Holder.DEFAULT;
        }
        // The fields are assigned from the parameters after any default has been substituted,
        // which is why the parameters themselves are reassigned above.
        this.jobSearchRemoteDataSource = jobSearchRemoteDataSource;
        this.memberLocalDataSource = memberLocalDataSource;
    }

    @Override
    public Single<Response<JobVacancies>> getJobVacancies(final FindJobVacanciesData findJobVacanciesData) {
        // Nothing runs until subscription. The account loads first, then flatMap builds the form
        // and switches to the network Single, whose response becomes the result; an error from
        // either step ends the chain with that error.
        return memberLocalDataSource.loadAccount().flatMap(new Function<AccountData, Single<Response<JobVacancies>>>() {
            @Override
            public Single<Response<JobVacancies>> apply(AccountData accountData) {
                // The caller's request object is changed to hold the account credentials, and it
                // keeps them after the call.
                findJobVacanciesData.setM_id(accountData.getMId());
                findJobVacanciesData.setOs_type(accountData.getOsType());
                findJobVacanciesData.setLogin_key(accountData.getLoginKey());
                findJobVacanciesData.setDevice_id(accountData.getDeviceId());
                // Logs only the af value, before the form is built.
                Timber.d("post Data " + findJobVacanciesData.getAf());
                MultipartBody.Builder builder = new MultipartBody.Builder();
                // FORM sends the body as multipart/form-data, with one named part per field.
                builder.setType(MultipartBody.FORM);
                builder.addFormDataPart("m_id", findJobVacanciesData.getM_id());
                builder.addFormDataPart("os_type", findJobVacanciesData.getOs_type());
                builder.addFormDataPart("login_key", findJobVacanciesData.getLogin_key());
                builder.addFormDataPart("device_id", findJobVacanciesData.getDevice_id());
                builder.addFormDataPart("page", findJobVacanciesData.getPage());
                builder.addFormDataPart("per_page", findJobVacanciesData.getPerPage());
                // Filter fields are sent under their short names, exactly as they are stored in
                // the request object.
                builder.addFormDataPart("aa", findJobVacanciesData.getAa());
                builder.addFormDataPart("ab", findJobVacanciesData.getAb());
                builder.addFormDataPart("ad", findJobVacanciesData.getAd());
                builder.addFormDataPart("ai", findJobVacanciesData.getAi());
                builder.addFormDataPart("an", findJobVacanciesData.getAn());
                builder.addFormDataPart("ap", findJobVacanciesData.getAp());
                builder.addFormDataPart("al", findJobVacanciesData.getAl());
                builder.addFormDataPart("ag", findJobVacanciesData.getAg());
                builder.addFormDataPart("as", findJobVacanciesData.getAs());
                builder.addFormDataPart("ak", findJobVacanciesData.getAk());
                builder.addFormDataPart("ak_min", findJobVacanciesData.getAk_min());
                builder.addFormDataPart("ak_max", findJobVacanciesData.getAk_max());
                builder.addFormDataPart("ah", findJobVacanciesData.getAh());
                builder.addFormDataPart("af", findJobVacanciesData.getAf());
                builder.addFormDataPart("sort", findJobVacanciesData.getSort());
                // These three fixed parts are the same in every method here except for the action
                // value.
                builder.addFormDataPart("module", "jobSearch");
                builder.addFormDataPart("action", "getJobs");
                builder.addFormDataPart("ver", "1");
                MultipartBody requestBody = builder.build();
                // Returns the api Single unchanged, so Retrofit's Response wrapper reaches the
                // caller, including its status code for unsuccessful replies.
                return jobSearchRemoteDataSource.api.getJobs(requestBody);
            }
        });
    }

    @Override
    public Single<Response<JobDetail>> getJobDetail(final JobData jobDetailData) {
        // Mutable holder shared with the response mapper. It starts as an empty string and is
        // filled from the account before the mapper is created.
        final Ref.ObjectRef<String> defaultResumeId = new Ref.ObjectRef<>();
        defaultResumeId.element = "";
        return memberLocalDataSource.loadAccount().flatMap(new Function<AccountData, Single<Response<JobDetail>>>() {
            @Override
            public Single<Response<JobDetail>> apply(AccountData accountData) {
                jobDetailData.setM_id(accountData.getMId());
                jobDetailData.setOs_type(accountData.getOsType());
                jobDetailData.setLogin_key(accountData.getLoginKey());
                jobDetailData.setDevice_id(accountData.getDeviceId());
                // Captured here because the account is available only inside this flatMap, while
                // the mapper runs later on the response.
                defaultResumeId.element = accountData.getDefaultResumeId();
                MultipartBody.Builder builder = new MultipartBody.Builder();
                builder.setType(MultipartBody.FORM);
                builder.addFormDataPart("m_id", jobDetailData.getM_id());
                builder.addFormDataPart("os_type", jobDetailData.getOs_type());
                builder.addFormDataPart("login_key", jobDetailData.getLogin_key());
                builder.addFormDataPart("device_id", jobDetailData.getDevice_id());
                // Only the credentials and job_id identify the job; no paging fields are sent.
                builder.addFormDataPart("job_id", jobDetailData.getJob_id());
                builder.addFormDataPart("module", "jobSearch");
                builder.addFormDataPart("action", "getJobDetail");
                builder.addFormDataPart("ver", "1");
                MultipartBody requestBody = builder.build();
                // The mapper reads the holder when the response arrives.
                return jobSearchRemoteDataSource.api.getJobDetail(requestBody).map(new DefaultResumeIdMapper(defaultResumeId));
            }
        });
    }

    @Override
    public Single<Response<MatchJobs>> getMatchJobs(final MatchJobsData matchJobsData) {
        // Follows the same account-then-send chain as getJobVacancies, but sends the id and paging
        // fields from the request object instead of the search filters.
        return memberLocalDataSource.loadAccount().flatMap(new Function<AccountData, Single<Response<MatchJobs>>>() {
            @Override
            public Single<Response<MatchJobs>> apply(AccountData accountData) {
                matchJobsData.setM_id(accountData.getMId());
                matchJobsData.setOs_type(accountData.getOsType());
                matchJobsData.setLogin_key(accountData.getLoginKey());
                matchJobsData.setDevice_id(accountData.getDeviceId());
                MultipartBody.Builder builder = new MultipartBody.Builder();
                builder.setType(MultipartBody.FORM);
                builder.addFormDataPart("m_id", matchJobsData.getM_id());
                builder.addFormDataPart("os_type", matchJobsData.getOs_type());
                builder.addFormDataPart("login_key", matchJobsData.getLogin_key());
                builder.addFormDataPart("device_id", matchJobsData.getDevice_id());
                builder.addFormDataPart("id", matchJobsData.getId());
                builder.addFormDataPart("page", matchJobsData.getPage());
                builder.addFormDataPart("per_page", matchJobsData.getPerPage());
                builder.addFormDataPart("module", "jobSearch");
                builder.addFormDataPart("action", "getMatchJobs");
                builder.addFormDataPart("ver", "1");
                MultipartBody requestBody = builder.build();
                return jobSearchRemoteDataSource.api.getMatchJobs(requestBody);
            }
        });
    }

    @Override
    public Single<Response<MatchListNumberResponse>> getMatchListNumber(final ListData listData) {
        // Sends the same fields as getMatchList; only the action value and the api method called
        // differ.
        return memberLocalDataSource.loadAccount().flatMap(new Function<AccountData, Single<Response<MatchListNumberResponse>>>() {
            @Override
            public Single<Response<MatchListNumberResponse>> apply(AccountData accountData) {
                listData.setM_id(accountData.getMId());
                listData.setOs_type(accountData.getOsType());
                listData.setLogin_key(accountData.getLoginKey());
                listData.setDevice_id(accountData.getDeviceId());
                MultipartBody.Builder builder = new MultipartBody.Builder();
                builder.setType(MultipartBody.FORM);
                builder.addFormDataPart("m_id", listData.getM_id());
                builder.addFormDataPart("os_type", listData.getOs_type());
                builder.addFormDataPart("login_key", listData.getLogin_key());
                builder.addFormDataPart("device_id", listData.getDevice_id());
                builder.addFormDataPart("page", listData.getPage());
                builder.addFormDataPart("per_page", listData.getPerPage());
                builder.addFormDataPart("module", "jobSearch");
                builder.addFormDataPart("action", "getMatchListNum");
                builder.addFormDataPart("ver", "1");
                MultipartBody requestBody = builder.build();
                return jobSearchRemoteDataSource.api.getMatchListNum(requestBody);
            }
        });
    }

    @Override
    public Single<Response<MatchListResponse>> getMatchList(final ListData listData) {
        // Paging comes from the page and per_page of the passed ListData, which is also changed to
        // hold the account credentials.
        return memberLocalDataSource.loadAccount().flatMap(new Function<AccountData, Single<Response<MatchListResponse>>>() {
            @Override
            public Single<Response<MatchListResponse>> apply(AccountData accountData) {
                listData.setM_id(accountData.getMId());
                listData.setOs_type(accountData.getOsType());
                listData.setLogin_key(accountData.getLoginKey());
                listData.setDevice_id(accountData.getDeviceId());
                MultipartBody.Builder builder = new MultipartBody.Builder();
                builder.setType(MultipartBody.FORM);
                builder.addFormDataPart("m_id", listData.getM_id());
                builder.addFormDataPart("os_type", listData.getOs_type());
                builder.addFormDataPart("login_key", listData.getLogin_key());
                builder.addFormDataPart("device_id", listData.getDevice_id());
                builder.addFormDataPart("page", listData.getPage());
                builder.addFormDataPart("per_page", listData.getPerPage());
                builder.addFormDataPart("module", "jobSearch");
                builder.addFormDataPart("action", "getMatchList");
                builder.addFormDataPart("ver", "1");
                MultipartBody requestBody = builder.build();
                return jobSearchRemoteDataSource.api.getMatchList(requestBody);
            }
        });
    }

    @Override
    public Single<ArrayList<String>> getSavedKeywords() {
        // Single.create runs the source again on each subscription rather than caching a result.
        return Single.create(new ReadSearchHistorySource(memberLocalDataSource));
    }

    @Override
    public Single<FindJobVacanciesData> getSearchCondition() {
        // Like getSavedKeywords, this runs the condition source anew on each subscription.
        return Single.create(new ReadSearchConditionSource(memberLocalDataSource));
    }

    @Override
    public void saveSearchCondition(FindJobVacanciesData findJobVacanciesData) {
        // The whole request object is serialized, including any credential fields already set on
        // it by an earlier getJobVacancies call.
        String json = memberLocalDataSource.gson.toJson(findJobVacanciesData);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so this returns without waiting and reports no failure.
        memberLocalDataSource.sharedPreferences.edit().putString("searchCondition", json).apply();
    }

    /**
     * 獲取相似職缺
     */
    @Override
    public Single<Response<SimilarJobsResponse>> getSimilarJobs(final JobData jobData) {
        // Sends the same form as getJobDetail with action getSimilarJobs, but returns the response
        // without a mapper.
        return memberLocalDataSource.loadAccount().flatMap(new Function<AccountData, Single<Response<SimilarJobsResponse>>>() {
            @Override
            public Single<Response<SimilarJobsResponse>> apply(AccountData accountData) {
                jobData.setM_id(accountData.getMId());
                jobData.setOs_type(accountData.getOsType());
                jobData.setLogin_key(accountData.getLoginKey());
                jobData.setDevice_id(accountData.getDeviceId());
                MultipartBody.Builder builder = new MultipartBody.Builder();
                builder.setType(MultipartBody.FORM);
                builder.addFormDataPart("m_id", jobData.getM_id());
                builder.addFormDataPart("os_type", jobData.getOs_type());
                builder.addFormDataPart("login_key", jobData.getLogin_key());
                builder.addFormDataPart("device_id", jobData.getDevice_id());
                builder.addFormDataPart("job_id", jobData.getJob_id());
                builder.addFormDataPart("module", "jobSearch");
                builder.addFormDataPart("action", "getSimilarJobs");
                builder.addFormDataPart("ver", "1");
                MultipartBody requestBody = builder.build();
                return jobSearchRemoteDataSource.api.getSimilarJobs(requestBody);
            }
        });
    }

    @Override
    public void saveKeyword(final String keyword) {
        // Fire and forget: the read starts at the subscribe call below, and this method returns no
        // handle, so callers cannot tell when or whether the save finished.
        Single.create(new ReadSearchHistorySource(memberLocalDataSource))
                .doOnSuccess(new Consumer<ArrayList<String>>() {
                    @Override
                    public void accept(ArrayList<String> history) {
                        // remove(Object) drops the first equal entry, so a repeated keyword moves
                        // to the front instead of appearing twice. Example: [a, b, c] with keyword
                        // b becomes [a, c] and then [b, a, c].
                        history.remove(keyword); //去除重複 並將最新一筆加在第一個
                        history.add(0, keyword);
                        // keep at most five keywords
                        if (history.size() > 5) {
                            // Example: [a, b, c, d, e] plus f gives six entries, and removing
                            // index 5 drops e, leaving [f, a, b, c, d]; each call drops at most
                            // one entry.
                            history.remove(history.size() - 1);
                        }
                        String json = memberLocalDataSource.gson.toJson(history); //儲存
                        // Stored under searchHistory as a JSON array with apply(), which writes in
                        // the background.
                        memberLocalDataSource.sharedPreferences.edit().putString("searchHistory", json).apply();
                    }
                })
                .subscribe(new IgnoreListConsumer<String>(), new IgnoreErrorConsumer<>());
    }
}
