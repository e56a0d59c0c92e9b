package app.resume.setting2;

import app.api.FindJobApi;
import app.datasource.AccountLocalDataSource;
import app.data.remote.ResumeRemoteDataSource;

import k2.b.l;

import l2.r.b.d;

import p2.x;

import tw.com.ixralor.model.data.account.AccountData;
import tw.com.ixralor.model.data.requestParameter.ResumeSettingData;
import tw.com.ixralor.model.data.responseData.ResumeSettingResponse;

/**
 * Nothing is sent until the stored account loads; the request is built from that account's values.
 */
public final class ResumeSettingRepositoryImpl implements ResumeSettingRepository {

    public final AccountLocalDataSource memberLocalDataSource = new AccountLocalDataSource(null, null, 3);
    public final ResumeRemoteDataSource resumeRemoteDataSource = new ResumeRemoteDataSource(null, 1);

    @Override
    public l<x<ResumeSettingResponse>> setResumeSetting(
        final String open,
        final String type
    ) {
        // open and type must be non-null; a null ends in throw null, so the caller gets a
        // NullPointerException.
        if (open == null) {
            d.a("open");
            throw null;
        }
        if (type == null) {
            d.a("type");
            throw null;
        }
        // Member id and login key always come from the stored account, never from the caller.
        l result = memberLocalDataSource.loadAccount()
            .a(new k2.b.t.d() {
                @Override
                public Object apply(Object obj) {
                    AccountData accountData = (AccountData) obj;
                    if (accountData == null) {
                        d.a("it");
                        throw null;
                    }
                    String open2 = open;
                    String type2 = type;
                    String mId = accountData.getMId();
                    String loginKey = accountData.getLoginKey();
                    // Argument order is mId, loginKey, type, open; open and type are the caller's
                    // strings as given.
                    ResumeSettingData resumeSettingData = 
                        new ResumeSettingData(mId, loginKey, type2, open2);
                    ResumeRemoteDataSource remoteDataSource = resumeRemoteDataSource;
                    if (remoteDataSource == null) {
                        throw null;
                    }
                    // module, action and flag are constants; mid, chkKey, type and status come
                    // from the data object built above.
                    m2.x.a builder = new m2.x.a();
                    builder.a(m2.x.f);
                    builder.a("module", "resume");
                    builder.a("action", "resumeSettingChange");
                    builder.a("mid", resumeSettingData.getMID());
                    builder.a("flag", "2");
                    builder.a("chkKey", resumeSettingData.getLoginKey());
                    builder.a("type", resumeSettingData.getType());
                    builder.a("status", resumeSettingData.isOpen());
                    m2.x requestBody = builder.a();
                    FindJobApi findJobApi = remoteDataSource.api;
                    d.a(requestBody, "requestBody");
                    return findJobApi.getResumeSetting(requestBody);
                }
            });
        d.a(result, "memberLocalDataSource.ge\u2026umeSettingData)\n        }");
        return result;
    }
}
