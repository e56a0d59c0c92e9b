package app.apply.repository;

import app.api.FindJobApi;
import app.datasource.AccountLocalDataSource;
import app.api.request.JobApplyRequest;

import java.util.ArrayList;

import k2.b.l;

import p2.x;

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

/**
 * There are two kinds of call. The textBanner ad calls build their body at once, with os_type
 * fixed to android. Every activeApply call waits for loadAccount and first copies m_id, os_type,
 * login_key and device_id from the stored account into the request data.
 */
public final class JobApplyRepository implements JobApplyApi {
    public JobApplyRequest api;
    public AccountLocalDataSource memberLocalDataSource;

    @Override
    public l<x<AD>> getBannerAd() {
        // api is set by the constructor but is a public field. A null here ends in throw null
        // before any body is built.
        JobApplyRequest request = this.api;
        if (request == null) {
            throw null;
        }
        m2.x.a requestBody = new m2.x.a();
        requestBody.a(m2.x.f);
        requestBody.a("module", "textBanner");
        requestBody.a("action", "getApplysBannerAd");
        requestBody.a("ver", "1");
        // os_type is the literal android rather than an account value, because no account is
        // loaded for the ad calls.
        requestBody.a("os_type", "android");
        m2.x body = requestBody.a();
        FindJobApi findJobApi = request.api;
        l2.r.b.d.a(body, "requestBody");
        return findJobApi.getAdFeed(body);
    }

    @Override
    public l<x<AdImpressionCount>> getAdImpressionCount(int aId) {
        JobApplyRequest request = this.api;
        if (request == null) {
            throw null;
        }
        m2.x.a requestBody = new m2.x.a();
        requestBody.a(m2.x.f);
        // aId is sent as its decimal text: 42 becomes "42" and -1 becomes "-1".
        requestBody.a("a_id", String.valueOf(aId));
        requestBody.a("module", "textBanner");
        requestBody.a("action", "adImpressionCount");
        requestBody.a("ver", "1");
        requestBody.a("os_type", "android");
        m2.x body = requestBody.a();
        FindJobApi findJobApi = request.api;
        l2.r.b.d.a(body, "requestBody");
        return findJobApi.getAdImpressionCount(body);
    }

    @Override
    public l<x<TrackAD>> addAdClick(int aId) {
        JobApplyRequest request = this.api;
        if (request == null) {
            throw null;
        }
        m2.x.a requestBody = new m2.x.a();
        requestBody.a(m2.x.f);
        requestBody.a("a_id", String.valueOf(aId));
        requestBody.a("module", "textBanner");
        // This uses the same a_id and textBanner routing as getAdImpressionCount; only the action
        // and the FindJobApi method differ.
        requestBody.a("action", "addAidClick");
        requestBody.a("ver", "1");
        requestBody.a("os_type", "android");
        m2.x body = requestBody.a();
        FindJobApi findJobApi = request.api;
        l2.r.b.d.a(body, "requestBody");
        return findJobApi.trackAd(body);
    }

    @Override
    public l<x<JobApplicationContent>> getApplyRecord(final JobApplicationContentData jobApplicationContentData) {
        if (jobApplicationContentData == null) {
            l2.r.b.d.a("jobApplicationContentData");
            throw null;
        } else {
            // The body is built inside the callback, so nothing is requested until loadAccount
            // emits. The account values used are the ones current at that moment.
            l result = this.memberLocalDataSource.loadAccount().a(new k2.b.t.d() {
                @Override
                public Object apply(Object o) {
                    AccountData it = (AccountData) o;
                    // A null account ends in throw null inside the callback, so no request goes
                    // out with missing credentials.
                    if (it == null) {
                        l2.r.b.d.a("it");
                        throw null;
                    } else {
                        // These setters change the caller's own object, so a reused
                        // jobApplicationContentData keeps the values of the last loaded account.
                        jobApplicationContentData.setMId(it.getMId());
                        jobApplicationContentData.setOsType(it.getOsType());
                        jobApplicationContentData.setLoginKey(it.getLoginKey());
                        jobApplicationContentData.setDeviceId(it.getDeviceId());
                        JobApplyRequest request = JobApplyRepository.this.api;
                        JobApplicationContentData data = jobApplicationContentData;
                        if (request == null) {
                            throw null;
                        }

                        if (data == null) {
                            l2.r.b.d.a("jobApplicationContentData");
                            throw null;
                        }

                        m2.x.a requestBody = new m2.x.a();
                        requestBody.a(m2.x.f);
                        requestBody.a("m_id", data.getMId());
                        requestBody.a("os_type", data.getOsType());
                        requestBody.a("login_key", data.getLoginKey());
                        requestBody.a("device_id", data.getDeviceId());
                        requestBody.a("id", data.getId());
                        requestBody.a("module", "activeApply");
                        // getApplyRecordContent sends this same action with ver 1. The two calls
                        // differ only in ver and in the FindJobApi method that receives the body.
                        m2.x body = requestBody.a("action", "getApplyRecord").a("ver", "2").a();
                        FindJobApi findJobApi = request.api;
                        l2.r.b.d.a(body, "requestBody");
                        return findJobApi.getJobApplicationContent(body);
                    }
                }
            });
            l2.r.b.d.a(result, "memberLocalDataSource.ge\u2026ontentData)\n            }");
            return result;
        }
    }

    @Override
    public l<x<JobApplyRecordContent>> getApplyRecordContent(final JobApplyRecordContentData jobApplyRecordContentData) {
        if (jobApplyRecordContentData == null) {
            l2.r.b.d.a("jobApplyRecordContentData");
            throw null;
        } else {
            // The account fields are filled in exactly as in getApplyRecord, again on the caller's
            // object.
            l result = this.memberLocalDataSource.loadAccount().a(new k2.b.t.d() {
                @Override
                public Object apply(Object o) {
                    AccountData it = (AccountData) o;
                    if (it == null) {
                        l2.r.b.d.a("it");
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
                            l2.r.b.d.a("jobApplyRecordContentData");
                            throw null;
                        }

                        m2.x.a requestBody = new m2.x.a();
                        requestBody.a(m2.x.f);
                        requestBody.a("m_id", data.getMId());
                        requestBody.a("os_type", data.getOsType());
                        requestBody.a("login_key", data.getLoginKey());
                        requestBody.a("device_id", data.getDeviceId());
                        requestBody.a("id", data.getId());
                        requestBody.a("module", "activeApply");
                        // This is the same action as getApplyRecord, but with ver 1. Keep this ver
                        // paired with getJobApplyRecordContent.
                        m2.x body = requestBody.a("action", "getApplyRecord").a("ver", "1").a();
                        FindJobApi findJobApi = request.api;
                        l2.r.b.d.a(body, "requestBody");
                        return findJobApi.getJobApplyRecordContent(body);
                    }
                }
            });
            l2.r.b.d.a(result, "memberLocalDataSource.ge\u2026ontentData)\n            }");
            return result;
        }
    }

    @Override
    public l<x<CollectionTemplate<ArrayList<JobApplyRecord>>>> getApplyRecords(final ListData listData) {
        if (listData == null) {
            l2.r.b.d.a("listData");
            throw null;
        } else {
            l result = this.memberLocalDataSource.loadAccount().a(new k2.b.t.d() {
                @Override
                public Object apply(Object o) {
                    AccountData it = (AccountData) o;
                    if (it == null) {
                        l2.r.b.d.a("it");
                        throw null;
                    } else {
                        // Only the four account fields are overwritten here; page and per_page
                        // stay as the caller set them.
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
                            l2.r.b.d.a("listData");
                            throw null;
                        }

                        m2.x.a requestBody = new m2.x.a();
                        requestBody.a(m2.x.f);
                        requestBody.a("m_id", data.getM_id());
                        requestBody.a("os_type", data.getOs_type());
                        requestBody.a("login_key", data.getLogin_key());
                        requestBody.a("device_id", data.getDevice_id());
                        requestBody.a("page", data.getPage());
                        requestBody.a("per_page", data.getPerPage());
                        requestBody.a("module", "activeApply");
                        m2.x body = requestBody.a("action", "getApplyRecords").a("ver", "1").a();
                        FindJobApi findJobApi = request.api;
                        l2.r.b.d.a(body, "requestBody");
                        return findJobApi.getJobApplyRecords(body);
                    }
                }
            });
            l2.r.b.d.a(result, "memberLocalDataSource.ge\u2026d(listData)\n            }");
            return result;
        }
    }

    @Override
    public l<x<DeleteJobApplyRecord>> deleteApplyRecord(final JobApplyRecordContentData jobApplyRecordContentData) {
        if (jobApplyRecordContentData == null) {
            l2.r.b.d.a("jobApplyRecordContentData");
            throw null;
        } else {
            // The account fields are filled as in getApplyRecordContent; only action delete and
            // the FindJobApi method differ.
            l result = this.memberLocalDataSource.loadAccount().a(new k2.b.t.d() {
                @Override
                public Object apply(Object o) {
                    AccountData it = (AccountData) o;
                    if (it == null) {
                        l2.r.b.d.a("it");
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
                            l2.r.b.d.a("jobApplyRecordContentData");
                            throw null;
                        }

                        m2.x.a requestBody = new m2.x.a();
                        requestBody.a(m2.x.f);
                        requestBody.a("m_id", data.getMId());
                        requestBody.a("os_type", data.getOsType());
                        requestBody.a("login_key", data.getLoginKey());
                        requestBody.a("device_id", data.getDeviceId());
                        requestBody.a("id", data.getId());
                        requestBody.a("module", "activeApply");
                        m2.x body = requestBody.a("action", "delete").a("ver", "1").a();
                        FindJobApi findJobApi = request.api;
                        l2.r.b.d.a(body, "requestBody");
                        return findJobApi.deleteJobApplyRecord(body);
                    }
                }
            });
            l2.r.b.d.a(result, "memberLocalDataSource.ge\u2026ontentData)\n            }");
            return result;
        }
    }

    @Override
    public l<x<ApplyForJobContent>> getActiveData(final String jobId) {
        if (jobId == null) {
            l2.r.b.d.a("jobId");
            throw null;
        } else {
            // Each call builds its own ApplyForJobContentData from jobId, so unlike the other
            // account-based calls, no caller object is changed.
            final l2.r.b.h contentDataRef = new l2.r.b.h<>();
            contentDataRef.b = new ApplyForJobContentData(null, null, null, null, jobId, 15, null);
            l result = this.memberLocalDataSource.loadAccount().a(new k2.b.t.d() {
                @Override
                public Object apply(Object o) {
                    AccountData it = (AccountData) o;
                    if (it == null) {
                        l2.r.b.d.a("it");
                        throw null;
                    } else {
                        ((ApplyForJobContentData) contentDataRef.b).setMid(it.getMId());
                        ((ApplyForJobContentData) contentDataRef.b).setOsType(it.getOsType());
                        ((ApplyForJobContentData) contentDataRef.b).setLoginKey(it.getLoginKey());
                        ((ApplyForJobContentData) contentDataRef.b).setDeviceId(it.getDeviceId());
                        StringBuilder message = (new StringBuilder()).append("jjjjj ");
                        message.append(((ApplyForJobContentData) contentDataRef.b).toString());
                        q2.a.a.d.a(message.toString(), new Object[0]);
                        JobApplyRequest request = JobApplyRepository.this.api;
                        ApplyForJobContentData applyForJobContentData = (ApplyForJobContentData) contentDataRef.b;
                        if (request == null) {
                            throw null;
                        }

                        if (applyForJobContentData == null) {
                            l2.r.b.d.a("applyForJobContentData");
                            throw null;
                        }

                        m2.x.a requestBody = new m2.x.a();
                        requestBody.a(m2.x.f);
                        requestBody.a("m_id", applyForJobContentData.getMid());
                        requestBody.a("os_type", applyForJobContentData.getOsType());
                        requestBody.a("login_key", applyForJobContentData.getLoginKey());
                        requestBody.a("device_id", applyForJobContentData.getDeviceId());
                        // job_id is the jobId given to getActiveData, while the four account
                        // fields come from the loaded account.
                        requestBody.a("job_id", applyForJobContentData.getJobId());
                        requestBody.a("module", "activeApply");
                        m2.x body = requestBody.a("action", "getActiveData").a("ver", "2").a();
                        FindJobApi findJobApi = request.api;
                        l2.r.b.d.a(body, "requestBody");
                        return findJobApi.getApplyForJobContent(body);
                    }
                }
            });
            l2.r.b.d.a(result, "memberLocalDataSource.ge\u2026ontentData)\n            }");
            return result;
        }
    }

    @Override
    public l<x<ApplyForJob>> applyForJob(final ApplyForJobData applyForJobData) {
        if (applyForJobData == null) {
            l2.r.b.d.a("applyForJobData");
            throw null;
        } else {
            l result = this.memberLocalDataSource.loadAccount().a(new k2.b.t.d() {
                @Override
                public Object apply(Object o) {
                    AccountData it = (AccountData) o;
                    if (it == null) {
                        l2.r.b.d.a("it");
                        throw null;
                    } else {
                        // As in the other methods, the caller's applyForJobData is changed in
                        // place before the body is built.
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
                            l2.r.b.d.a("applyForJobData");
                            throw null;
                        }

                        m2.x.a requestBody = new m2.x.a();
                        requestBody.a(m2.x.f);
                        requestBody.a("m_id", data.getMid());
                        requestBody.a("os_type", data.getOsType());
                        requestBody.a("login_key", data.getLoginKey());
                        requestBody.a("device_id", data.getDeviceId());
                        requestBody.a("job_id", data.getJobId());
                        // company_id, resume_id and the cover letter title and description are
                        // sent as the caller set them; only the four account fields are
                        // overwritten.
                        requestBody.a("company_id", data.getCompanyId());
                        requestBody.a("resume_id", data.getResumeId());
                        requestBody.a("title", data.getCoverLetterTitle());
                        requestBody.a("description", data.getCoverLetterContent());
                        requestBody.a("module", "activeApply");
                        m2.x body = requestBody.a("action", "activeApplyJob").a("ver", "2").a();
                        FindJobApi findJobApi = request.api;
                        l2.r.b.d.a(body, "requestBody");
                        return findJobApi.applyForJob(body);
                    }
                }
            });
            l2.r.b.d.a(result, "memberLocalDataSource.ge\u2026ForJobData)\n            }");
            return result;
        }
    }

    /**
     * Bit 0 makes the request use ApiClient.api, so constructing a repository throws when that is
     * null. The account source is the shared AccountLocalDataSource.Holder.DEFAULT.
     */
    public JobApplyRepository() {
        this.api = new JobApplyRequest((FindJobApi) null, 1);
        AccountLocalDataSource.Holder holder = AccountLocalDataSource.Holder.INSTANCE;
        this.memberLocalDataSource = AccountLocalDataSource.Holder.DEFAULT;
    }
}
