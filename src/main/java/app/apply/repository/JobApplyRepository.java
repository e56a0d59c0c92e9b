/*
 * Implements the job-application calls by turning each one into a multipart form posted through
 * the FindJobApi held by a JobApplyRequest. The three ad calls build their form at once from fixed
 * routing parts, with os_type android. The other six first wait for
 * memberLocalDataSource.loadAccount. Inside a flatMap callback they copy the account's member id,
 * os type, login key and device id into the request object, and only then build the form and
 * return the FindJobApi Single. Because of this, those requests carry the stored account's session
 * fields rather than whatever the caller set. The no-argument constructor sets both fields.
 */
package app.apply.repository;

import kotlin.jvm.internal.Ref;

import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;

import app.api.FindJobApi;
import app.datasource.AccountLocalDataSource;
import app.api.request.JobApplyRequest;

import java.util.ArrayList;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import okhttp3.MultipartBody;

import retrofit2.Response;

import tw.com.ixralor.model.data.account.AccountData;
import tw.com.ixralor.model.data.requestParameter.ApplyForJobContentData;
import tw.com.ixralor.model.data.requestParameter.ApplyForJobData;
import tw.com.ixralor.model.data.requestParameter.JobApplicationContentData;
import tw.com.ixralor.model.data.requestParameter.JobApplyRecordContentData;
import tw.com.ixralor.model.data.requestParameter.pageItem.ListData;
import tw.com.ixralor.model.data.responseData.AD;
import tw.com.ixralor.model.data.responseData.AdImpressionCount;
import tw.com.ixralor.model.data.responseData.ApplyForJob;
import tw.com.ixralor.model.data.responseData.ApplyForJobContent;
import tw.com.ixralor.model.data.responseData.CollectionTemplate;
import tw.com.ixralor.model.data.responseData.DeleteJobApplyRecord;
import tw.com.ixralor.model.data.responseData.JobApplicationContent;
import tw.com.ixralor.model.data.responseData.JobApplyRecord;
import tw.com.ixralor.model.data.responseData.JobApplyRecordContent;
import tw.com.ixralor.model.data.responseData.TrackAD;

public final class JobApplyRepository implements JobApplyApi {
    /**
     * Wraps the FindJobApi used by every method here. Each method reads this field when it builds
     * its request, so replacing it affects later requests, and a null value makes that request
     * throw a NullPointerException.
     */
    public JobApplyRequest api;
    /**
     * Source of the stored account. The six account-based methods chain onto its loadAccount
     * Single with flatMap and take the session fields from the AccountData it emits.
     */
    public AccountLocalDataSource memberLocalDataSource;

    /**
     * The form is built as soon as this method is called, not when the Single is subscribed. It
     * has only fixed parts: module textBanner, action getApplysBannerAd, ver 1 and os_type
     * android. No account data is involved.
     */
    @Override
    public Single<Response<AD>> getBannerAd() {
        JobApplyRequest request = this.api;
        // throw null raises a NullPointerException, so a missing JobApplyRequest fails at call
        // time instead of producing a Single.
        if (request == null) {
            throw null;
        }
        MultipartBody.Builder requestBody = new MultipartBody.Builder();
        requestBody.setType(MultipartBody.FORM);
        requestBody.addFormDataPart("module", "textBanner");
        requestBody.addFormDataPart("action", "getApplysBannerAd");
        requestBody.addFormDataPart("ver", "1");
        requestBody.addFormDataPart("os_type", "android");
        MultipartBody body = requestBody.build();
        FindJobApi findJobApi = request.api;
        Intrinsics.checkNotNullExpressionValue(body, "requestBody");
        return findJobApi.getAdFeed(body);
    }

    /**
     * aId is sent as its decimal text under a_id, so aId 42 becomes a_id=42 and -1 becomes -1. The
     * routing matches getBannerAd except for the action adImpressionCount.
     */
    @Override
    public Single<Response<AdImpressionCount>> getAdImpressionCount(int aId) {
        JobApplyRequest request = this.api;
        if (request == null) {
            throw null;
        }
        MultipartBody.Builder requestBody = new MultipartBody.Builder();
        requestBody.setType(MultipartBody.FORM);
        requestBody.addFormDataPart("a_id", String.valueOf(aId));
        requestBody.addFormDataPart("module", "textBanner");
        requestBody.addFormDataPart("action", "adImpressionCount");
        requestBody.addFormDataPart("ver", "1");
        requestBody.addFormDataPart("os_type", "android");
        MultipartBody body = requestBody.build();
        FindJobApi findJobApi = request.api;
        Intrinsics.checkNotNullExpressionValue(body, "requestBody");
        return findJobApi.getAdImpressionCount(body);
    }

    /**
     * The form is the same as in getAdImpressionCount, except that the action string is
     * addAidClick, sent exactly as written, and the request goes through FindJobApi.trackAd.
     */
    @Override
    public Single<Response<TrackAD>> addAdClick(int aId) {
        JobApplyRequest request = this.api;
        if (request == null) {
            throw null;
        }
        MultipartBody.Builder requestBody = new MultipartBody.Builder();
        requestBody.setType(MultipartBody.FORM);
        requestBody.addFormDataPart("a_id", String.valueOf(aId));
        requestBody.addFormDataPart("module", "textBanner");
        requestBody.addFormDataPart("action", "addAidClick");
        requestBody.addFormDataPart("ver", "1");
        requestBody.addFormDataPart("os_type", "android");
        MultipartBody body = requestBody.build();
        FindJobApi findJobApi = request.api;
        Intrinsics.checkNotNullExpressionValue(body, "requestBody");
        return findJobApi.trackAd(body);
    }

    /**
     * A null argument throws at once. Otherwise, once subscribed, the returned Single loads the
     * account and writes its four session fields into jobApplicationContentData. It then posts the
     * record id with module activeApply, action getApplyRecord and ver 2 through
     * getJobApplicationContent.
     */
    @Override
    public Single<Response<JobApplicationContent>> getApplyRecord(final JobApplicationContentData jobApplicationContentData) {
        if (jobApplicationContentData == null) {
            Intrinsics.checkNotNullParameter(jobApplicationContentData, "jobApplicationContentData");
            throw null;
        } else {
            // The server request is made inside the flatMap callback, so it runs only after the
            // account load. An error from loadAccount ends the returned Single without calling the
            // server.
            Single result = this.memberLocalDataSource.loadAccount().flatMap(new Function() {
                @Override
                public Object apply(Object o) {
                    AccountData it = (AccountData) o;
                    if (it == null) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        throw null;
                    } else {
                        // These setters change the caller's object, so afterwards
                        // jobApplicationContentData holds the account's member id, os type, login
                        // key and device id in place of its earlier values.
                        jobApplicationContentData.setMId(it.getMId());
                        jobApplicationContentData.setOsType(it.getOsType());
                        jobApplicationContentData.setLoginKey(it.getLoginKey());
                        jobApplicationContentData.setDeviceId(it.getDeviceId());
                        // this.api is read when the account arrives, not when getApplyRecord was
                        // called, so the JobApplyRequest current at that moment is the one used.
                        JobApplyRequest request = JobApplyRepository.this.api;
                        JobApplicationContentData data = jobApplicationContentData;
                        // A null here is thrown inside the flatMap callback, which RxJava delivers
                        // as an error of the returned Single rather than to the caller of
                        // getApplyRecord.
                        if (request == null) {
                            throw null;
                        }

                        if (data == null) {
                            Intrinsics.checkNotNullParameter(data, "jobApplicationContentData");
                            throw null;
                        }

                        MultipartBody.Builder requestBody = new MultipartBody.Builder();
                        requestBody.setType(MultipartBody.FORM);
                        requestBody.addFormDataPart("m_id", data.getMId());
                        requestBody.addFormDataPart("os_type", data.getOsType());
                        requestBody.addFormDataPart("login_key", data.getLoginKey());
                        requestBody.addFormDataPart("device_id", data.getDeviceId());
                        // id is the only part taken from what the caller supplied; the four
                        // session parts above come from the account values just written in.
                        requestBody.addFormDataPart("id", data.getId());
                        requestBody.addFormDataPart("module", "activeApply");
                        MultipartBody body = requestBody.addFormDataPart("action", "getApplyRecord").addFormDataPart("ver", "2").build();
                        FindJobApi findJobApi = request.api;
                        Intrinsics.checkNotNullExpressionValue(body, "requestBody");
                        return findJobApi.getJobApplicationContent(body);
                    }
                }
            });
            // checkNotNullExpressionValue throws only if flatMap returned null; the string is just
            // the message for that case.
            Intrinsics.checkNotNullExpressionValue(result, "memberLocalDataSource.ge\u2026ontentData)\n            }");
            return result;
        }
    }

    /**
     * Follows the same flow as getApplyRecord and even sends the same action, getApplyRecord. The
     * differences are ver 1 and the call through FindJobApi.getJobApplyRecordContent, so the two
     * requests differ in the version part and in the response type they produce.
     */
    @Override
    public Single<Response<JobApplyRecordContent>> getApplyRecordContent(final JobApplyRecordContentData jobApplyRecordContentData) {
        if (jobApplyRecordContentData == null) {
            Intrinsics.checkNotNullParameter(jobApplyRecordContentData, "jobApplyRecordContentData");
            throw null;
        } else {
            Single result = this.memberLocalDataSource.loadAccount().flatMap(new Function() {
                @Override
                public Object apply(Object o) {
                    AccountData it = (AccountData) o;
                    if (it == null) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        throw null;
                    } else {
                        // The caller's session fields are overwritten with the account's before
                        // the form reads them back.
                        jobApplyRecordContentData.setMId(it.getMId());
                        jobApplyRecordContentData.setOsType(it.getOsType());
                        jobApplyRecordContentData.setLoginKey(it.getLoginKey());
                        jobApplyRecordContentData.setDeviceId(it.getDeviceId());
                        JobApplyRequest request = JobApplyRepository.this.api;
                        JobApplyRecordContentData data = jobApplyRecordContentData;
                        if (request == null) {
                            throw null;
                        }

                        if (data == null) {
                            Intrinsics.checkNotNullParameter(data, "jobApplyRecordContentData");
                            throw null;
                        }

                        MultipartBody.Builder requestBody = new MultipartBody.Builder();
                        requestBody.setType(MultipartBody.FORM);
                        requestBody.addFormDataPart("m_id", data.getMId());
                        requestBody.addFormDataPart("os_type", data.getOsType());
                        requestBody.addFormDataPart("login_key", data.getLoginKey());
                        requestBody.addFormDataPart("device_id", data.getDeviceId());
                        requestBody.addFormDataPart("id", data.getId());
                        requestBody.addFormDataPart("module", "activeApply");
                        MultipartBody body = requestBody.addFormDataPart("action", "getApplyRecord").addFormDataPart("ver", "1").build();
                        FindJobApi findJobApi = request.api;
                        Intrinsics.checkNotNullExpressionValue(body, "requestBody");
                        return findJobApi.getJobApplyRecordContent(body);
                    }
                }
            });
            Intrinsics.checkNotNullExpressionValue(result, "memberLocalDataSource.ge\u2026ontentData)\n            }");
            return result;
        }
    }

    /**
     * Lists application records page by page. The account fills the session fields of listData,
     * while page and per_page are sent as the caller set them, with action getApplyRecords and ver
     * 1.
     */
    @Override
    public Single<Response<CollectionTemplate<ArrayList<JobApplyRecord>>>> getApplyRecords(final ListData listData) {
        if (listData == null) {
            Intrinsics.checkNotNullParameter(listData, "listData");
            throw null;
        } else {
            Single result = this.memberLocalDataSource.loadAccount().flatMap(new Function() {
                @Override
                public Object apply(Object o) {
                    AccountData it = (AccountData) o;
                    if (it == null) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        throw null;
                    } else {
                        // ListData uses underscore-style setters and getters for the same four
                        // session fields that the other request types name in camel case.
                        listData.setM_id(it.getMId());
                        listData.setOs_type(it.getOsType());
                        listData.setLogin_key(it.getLoginKey());
                        listData.setDevice_id(it.getDeviceId());
                        JobApplyRequest request = JobApplyRepository.this.api;
                        ListData data = listData;
                        if (request == null) {
                            throw null;
                        }

                        if (data == null) {
                            Intrinsics.checkNotNullParameter(data, "listData");
                            throw null;
                        }

                        MultipartBody.Builder requestBody = new MultipartBody.Builder();
                        requestBody.setType(MultipartBody.FORM);
                        requestBody.addFormDataPart("m_id", data.getM_id());
                        requestBody.addFormDataPart("os_type", data.getOs_type());
                        requestBody.addFormDataPart("login_key", data.getLogin_key());
                        requestBody.addFormDataPart("device_id", data.getDevice_id());
                        // Paging depends only on the page and per_page values in listData. This
                        // repository keeps no page counter, so the caller must advance page
                        // between calls.
                        requestBody.addFormDataPart("page", data.getPage());
                        requestBody.addFormDataPart("per_page", data.getPerPage());
                        requestBody.addFormDataPart("module", "activeApply");
                        MultipartBody body = requestBody.addFormDataPart("action", "getApplyRecords").addFormDataPart("ver", "1").build();
                        FindJobApi findJobApi = request.api;
                        Intrinsics.checkNotNullExpressionValue(body, "requestBody");
                        return findJobApi.getJobApplyRecords(body);
                    }
                }
            });
            Intrinsics.checkNotNullExpressionValue(result, "memberLocalDataSource.ge\u2026d(listData)\n            }");
            return result;
        }
    }

    /**
     * Deletes an application record by id with action delete and ver 1, after the account's
     * session fields have been copied into jobApplyRecordContentData. It uses the same request
     * type as getApplyRecordContent.
     */
    @Override
    public Single<Response<DeleteJobApplyRecord>> deleteApplyRecord(final JobApplyRecordContentData jobApplyRecordContentData) {
        if (jobApplyRecordContentData == null) {
            Intrinsics.checkNotNullParameter(jobApplyRecordContentData, "jobApplyRecordContentData");
            throw null;
        } else {
            Single result = this.memberLocalDataSource.loadAccount().flatMap(new Function() {
                @Override
                public Object apply(Object o) {
                    AccountData it = (AccountData) o;
                    if (it == null) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        throw null;
                    } else {
                        jobApplyRecordContentData.setMId(it.getMId());
                        jobApplyRecordContentData.setOsType(it.getOsType());
                        jobApplyRecordContentData.setLoginKey(it.getLoginKey());
                        jobApplyRecordContentData.setDeviceId(it.getDeviceId());
                        JobApplyRequest request = JobApplyRepository.this.api;
                        JobApplyRecordContentData data = jobApplyRecordContentData;
                        if (request == null) {
                            throw null;
                        }

                        if (data == null) {
                            Intrinsics.checkNotNullParameter(data, "jobApplyRecordContentData");
                            throw null;
                        }

                        MultipartBody.Builder requestBody = new MultipartBody.Builder();
                        requestBody.setType(MultipartBody.FORM);
                        requestBody.addFormDataPart("m_id", data.getMId());
                        requestBody.addFormDataPart("os_type", data.getOsType());
                        requestBody.addFormDataPart("login_key", data.getLoginKey());
                        requestBody.addFormDataPart("device_id", data.getDeviceId());
                        requestBody.addFormDataPart("id", data.getId());
                        requestBody.addFormDataPart("module", "activeApply");
                        MultipartBody body = requestBody.addFormDataPart("action", "delete").addFormDataPart("ver", "1").build();
                        FindJobApi findJobApi = request.api;
                        Intrinsics.checkNotNullExpressionValue(body, "requestBody");
                        return findJobApi.deleteJobApplyRecord(body);
                    }
                }
            });
            Intrinsics.checkNotNullExpressionValue(result, "memberLocalDataSource.ge\u2026ontentData)\n            }");
            return result;
        }
    }

    /**
     * Loads what the application form for one job needs. Unlike the other account-based methods,
     * it takes a bare jobId and builds its own ApplyForJobContentData, so the caller never sees
     * the filled object.
     */
    @Override
    public Single<Response<ApplyForJobContent>> getActiveData(final String jobId) {
        if (jobId == null) {
            Intrinsics.checkNotNullParameter(jobId, "jobId");
            throw null;
        } else {
            // The Ref.ObjectRef lets the anonymous callback reach the object built here. One
            // object is made per getActiveData call, and the callback writes into it again each
            // time it runs.
            final Ref.ObjectRef contentDataRef = new Ref.ObjectRef<>();
            // Starts with four empty strings and jobId. The callback sets mid, os type, login key
            // and device id from the account before the form reads them, and the form takes job_id
            // from getJobId.
            contentDataRef.element = new ApplyForJobContentData("", "", "", "", jobId);
            Single result = this.memberLocalDataSource.loadAccount().flatMap(new Function() {
                @Override
                public Object apply(Object o) {
                    AccountData it = (AccountData) o;
                    if (it == null) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        throw null;
                    } else {
                        ((ApplyForJobContentData) contentDataRef.element).setMid(it.getMId());
                        ((ApplyForJobContentData) contentDataRef.element).setOsType(it.getOsType());
                        ((ApplyForJobContentData) contentDataRef.element).setLoginKey(it.getLoginKey());
                        ((ApplyForJobContentData) contentDataRef.element).setDeviceId(it.getDeviceId());
                        // Writes the filled request object's toString to the Timber debug log with
                        // a fixed prefix, before the request is posted.
                        StringBuilder message = (new StringBuilder()).append("jjjjj ");
                        message.append(((ApplyForJobContentData) contentDataRef.element).toString());
                        Timber.d(message.toString(), new Object[0]);
                        JobApplyRequest request = JobApplyRepository.this.api;
                        ApplyForJobContentData applyForJobContentData = (ApplyForJobContentData) contentDataRef.element;
                        if (request == null) {
                            throw null;
                        }

                        if (applyForJobContentData == null) {
                            Intrinsics.checkNotNullParameter(applyForJobContentData, "applyForJobContentData");
                            throw null;
                        }

                        MultipartBody.Builder requestBody = new MultipartBody.Builder();
                        requestBody.setType(MultipartBody.FORM);
                        requestBody.addFormDataPart("m_id", applyForJobContentData.getMid());
                        requestBody.addFormDataPart("os_type", applyForJobContentData.getOsType());
                        requestBody.addFormDataPart("login_key", applyForJobContentData.getLoginKey());
                        requestBody.addFormDataPart("device_id", applyForJobContentData.getDeviceId());
                        requestBody.addFormDataPart("job_id", applyForJobContentData.getJobId());
                        requestBody.addFormDataPart("module", "activeApply");
                        // The form carries job_id plus the session parts, with module activeApply,
                        // action getActiveData and ver 2, and goes through
                        // FindJobApi.getApplyForJobContent.
                        MultipartBody body = requestBody.addFormDataPart("action", "getActiveData").addFormDataPart("ver", "2").build();
                        FindJobApi findJobApi = request.api;
                        Intrinsics.checkNotNullExpressionValue(body, "requestBody");
                        return findJobApi.getApplyForJobContent(body);
                    }
                }
            });
            Intrinsics.checkNotNullExpressionValue(result, "memberLocalDataSource.ge\u2026ontentData)\n            }");
            return result;
        }
    }

    /**
     * Submits an application. After the account's session fields are copied into applyForJobData,
     * the job id, company id, resume id and cover letter are posted with action activeApplyJob and
     * ver 2 through FindJobApi.applyForJob.
     */
    @Override
    public Single<Response<ApplyForJob>> applyForJob(final ApplyForJobData applyForJobData) {
        if (applyForJobData == null) {
            Intrinsics.checkNotNullParameter(applyForJobData, "applyForJobData");
            throw null;
        } else {
            Single result = this.memberLocalDataSource.loadAccount().flatMap(new Function() {
                @Override
                public Object apply(Object o) {
                    AccountData it = (AccountData) o;
                    if (it == null) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        throw null;
                    } else {
                        // ApplyForJobData names its member id setter setMid, so the account's
                        // getMId value ends up in the m_id part, read back through getMid.
                        applyForJobData.setMid(it.getMId());
                        applyForJobData.setOsType(it.getOsType());
                        applyForJobData.setLoginKey(it.getLoginKey());
                        applyForJobData.setDeviceId(it.getDeviceId());
                        JobApplyRequest request = JobApplyRepository.this.api;
                        ApplyForJobData data = applyForJobData;
                        if (request == null) {
                            throw null;
                        }

                        if (data == null) {
                            Intrinsics.checkNotNullParameter(data, "applyForJobData");
                            throw null;
                        }

                        MultipartBody.Builder requestBody = new MultipartBody.Builder();
                        requestBody.setType(MultipartBody.FORM);
                        requestBody.addFormDataPart("m_id", data.getMid());
                        requestBody.addFormDataPart("os_type", data.getOsType());
                        requestBody.addFormDataPart("login_key", data.getLoginKey());
                        requestBody.addFormDataPart("device_id", data.getDeviceId());
                        requestBody.addFormDataPart("job_id", data.getJobId());
                        requestBody.addFormDataPart("company_id", data.getCompanyId());
                        requestBody.addFormDataPart("resume_id", data.getResumeId());
                        // The cover letter title and content are sent under the keys title and
                        // description.
                        requestBody.addFormDataPart("title", data.getCoverLetterTitle());
                        requestBody.addFormDataPart("description", data.getCoverLetterContent());
                        requestBody.addFormDataPart("module", "activeApply");
                        MultipartBody body = requestBody.addFormDataPart("action", "activeApplyJob").addFormDataPart("ver", "2").build();
                        FindJobApi findJobApi = request.api;
                        Intrinsics.checkNotNullExpressionValue(body, "requestBody");
                        return findJobApi.applyForJob(body);
                    }
                }
            });
            Intrinsics.checkNotNullExpressionValue(result, "memberLocalDataSource.ge\u2026ForJobData)\n            }");
            return result;
        }
    }

    /**
     * Passes a null api with defaults 1 to JobApplyRequest, so its api becomes ApiClient.api. If
     * that static field is still null here, constructing the repository throws a
     * NullPointerException. The account source is AccountLocalDataSource.Holder.DEFAULT.
     */
    public JobApplyRepository() {
        this.api = new JobApplyRequest((FindJobApi) null, 1);
        AccountLocalDataSource.Holder holder = AccountLocalDataSource.Holder.INSTANCE;
        this.memberLocalDataSource = AccountLocalDataSource.Holder.DEFAULT;
    }
}
