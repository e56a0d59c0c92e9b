package app.interview.api;

import app.api.request.InterviewApiHolder;
import app.datasource.AccountLocalDataSource;
import app.url.UrlConfig;

import k2.b.l;
import k2.b.t.d;

import p2.x;

import tw.com.ixralor.model.data.account.AccountData;
import tw.com.ixralor.model.data.requestParameter.ChangeInterviewStateData;
import tw.com.ixralor.model.data.requestParameter.InterviewData;
import tw.com.ixralor.model.data.responseData.BaseResponse;
import tw.com.ixralor.model.data.responseData.CancelInterviewContent;
import tw.com.ixralor.model.data.responseData.InterviewDetail;
import tw.com.ixralor.model.data.responseData.RejectInterviewContent;

/**
 * Every method first loads the stored account, copies its m_id, device id, login key and os type
 * into the caller's request object, then sends these with the interview id, module and action.
 */
public final class InterviewRepositoryImpl implements InterviewRepository {
    public final InterviewApiHolder remoteDataSource;
    public final AccountLocalDataSource localDataSource;
    public final UrlConfig urlManager;

    // Each set bit of defaultMask replaces the matching argument with its default instance
    public InterviewRepositoryImpl(InterviewApiHolder remoteDataSource, AccountLocalDataSource localDataSource, UrlConfig urlManager, int defaultMask) {
        // Example: mask 5 (bits 1 and 4) ignores the passed remoteDataSource and urlManager and
        // keeps only the passed localDataSource.
        if ((defaultMask & 1) != 0) {
            remoteDataSource = new InterviewApiHolder(null, 1);
        }
        if ((defaultMask & 2) != 0) {
            localDataSource = AccountLocalDataSource.Holder.instance;
        }
        if ((defaultMask & 4) != 0) {
            urlManager = UrlConfig.Holder.instance;
        }
        this.remoteDataSource = remoteDataSource;
        this.localDataSource = localDataSource;
        this.urlManager = urlManager;
    }

    @Override
    public l<x<RejectInterviewContent>> getDenyEdit(final InterviewData interviewData) {
        return localDataSource.loadAccount().a(new d() {
            @Override
            public Object apply(Object o) {
                AccountData account = (AccountData) o;
                // This writes into the caller's object, so after the call it holds the account
                // values, and reusing it for another account overwrites them.
                interviewData.setMId(account.getMId());
                interviewData.setDeviceId(account.getDeviceId());
                interviewData.setLoginKey(account.getLoginKey());
                interviewData.setOsType(account.getOsType());
                m2.x.a builder = new m2.x.a();
                builder.a(m2.x.f);
                builder.a("m_id", interviewData.getMId());
                builder.a("os_type", interviewData.getOsType());
                builder.a("login_key", interviewData.getLoginKey());
                builder.a("device_id", interviewData.getDeviceId());
                builder.a("id", interviewData.getInterviewId());
                builder.a("module", remoteDataSource.module);
                // This action name has to match the api method called below, since both are sent
                // for the same request.
                builder.a("action", "getInterviewDenyEdit");
                return remoteDataSource.api.getInterviewDenyEdit(builder.a());
            }
        });
    }

    @Override
    public l<x<BaseResponse>> changeInterviewState(final ChangeInterviewStateData changeInterviewStateData) {
        return localDataSource.loadAccount().a(new d() {
            @Override
            public Object apply(Object o) {
                AccountData account = (AccountData) o;
                changeInterviewStateData.setMId(account.getMId());
                changeInterviewStateData.setLoginKey(account.getLoginKey());
                changeInterviewStateData.setDeviceId(account.getDeviceId());
                changeInterviewStateData.setOsType(account.getOsType());
                m2.x.a builder = new m2.x.a();
                builder.a(m2.x.f);
                builder.a("m_id", changeInterviewStateData.getMId());
                builder.a("os_type", changeInterviewStateData.getOsType());
                builder.a("login_key", changeInterviewStateData.getLoginKey());
                builder.a("device_id", changeInterviewStateData.getDeviceId());
                builder.a("id", changeInterviewStateData.getInterviewId());
                // getInterviewStatus() must be non-null here, or getValue() throws inside the
                // mapping.
                builder.a("status", changeInterviewStateData.getInterviewStatus().getValue());
                builder.a("reason", changeInterviewStateData.getReason());
                builder.a("module", remoteDataSource.module);
                builder.a("action", "changeInterviewStatus");
                return remoteDataSource.api.changeInterviewStatus(builder.a());
            }
        });
    }

    @Override
    public l<x<InterviewDetail>> getRecord(final InterviewData interviewData) {
        return localDataSource.loadAccount().a(new d() {
            @Override
            public Object apply(Object o) {
                AccountData account = (AccountData) o;
                interviewData.setMId(account.getMId());
                interviewData.setDeviceId(account.getDeviceId());
                interviewData.setLoginKey(account.getLoginKey());
                interviewData.setOsType(account.getOsType());
                m2.x.a builder = new m2.x.a();
                builder.a(m2.x.f);
                builder.a("m_id", interviewData.getMId());
                builder.a("os_type", interviewData.getOsType());
                builder.a("login_key", interviewData.getLoginKey());
                builder.a("device_id", interviewData.getDeviceId());
                builder.a("id", interviewData.getInterviewId());
                builder.a("module", remoteDataSource.module);
                builder.a("action", "getInterviewRecord");
                // Only the record call adds a mapping step, which fills the map link on the
                // returned detail.
                return remoteDataSource.api.getInterviewRecord(builder.a())
                        .b(new GoogleMapUrlMapper(InterviewRepositoryImpl.this));
            }
        });
    }

    @Override
    public l<x<CancelInterviewContent>> getCancelEdit(final InterviewData interviewData) {
        return localDataSource.loadAccount().a(new d() {
            @Override
            public Object apply(Object o) {
                AccountData account = (AccountData) o;
                interviewData.setMId(account.getMId());
                interviewData.setDeviceId(account.getDeviceId());
                interviewData.setLoginKey(account.getLoginKey());
                interviewData.setOsType(account.getOsType());
                m2.x.a builder = new m2.x.a();
                builder.a(m2.x.f);
                builder.a("m_id", interviewData.getMId());
                builder.a("os_type", interviewData.getOsType());
                builder.a("login_key", interviewData.getLoginKey());
                builder.a("device_id", interviewData.getDeviceId());
                builder.a("id", interviewData.getInterviewId());
                builder.a("module", remoteDataSource.module);
                builder.a("action", "getInterviewCancelEdit");
                return remoteDataSource.api.getInterviewCancelEdit(builder.a());
            }
        });
    }
}
