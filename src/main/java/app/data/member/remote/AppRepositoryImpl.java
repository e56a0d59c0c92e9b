package app.data.member.remote;

import app.api.request.CheckMenuApi;
import timber.log.Timber;
import io.reactivex.Single;
import app.datasource.AccountLocalDataSource;
import app.datasource.ClearCheckVersionSource;
import app.datasource.JsonLocalDataSource;
import app.datasource.ReadMenuSource;
import app.datasource.WriteCheckVersionSource;
import app.datasource.WriteDeviceIdSource;
import app.datasource.WriteFcmTokenSource;
import device.info.DeviceInfo;

import k2.b.l;

import retrofit2.Response;

import tw.com.ixralor.model.data.account.AccountData;
import tw.com.ixralor.model.data.personalityTest.PersonalityTestData;
import tw.com.ixralor.model.data.requestParameter.BlockCompanyData;
import tw.com.ixralor.model.data.requestParameter.CheckAppVersionData;
import tw.com.ixralor.model.data.requestParameter.CheckMenuData;
import tw.com.ixralor.model.data.requestParameter.PersonalityTestRequest;
import tw.com.ixralor.model.data.requestParameter.ProblemReportData;
import tw.com.ixralor.model.data.requestParameter.ReportData;
import tw.com.ixralor.model.data.requestParameter.UnblockCompanyData;
import tw.com.ixralor.model.data.responseData.AD;
import tw.com.ixralor.model.data.responseData.AdImpressionCount;
import tw.com.ixralor.model.data.responseData.AppleUrl;
import tw.com.ixralor.model.data.responseData.BaseResponse;
import tw.com.ixralor.model.data.responseData.CheckActivityJobBannerData;
import tw.com.ixralor.model.data.responseData.CheckAppMenu;
import tw.com.ixralor.model.data.responseData.CheckVersion;
import tw.com.ixralor.model.data.responseData.ProblemReportResponse;
import tw.com.ixralor.model.data.responseData.ReportJob;
import tw.com.ixralor.model.data.responseData.TrackAD;

/**
 * Builds request bodies for the "other", "members", "textBanner" and "active" modules, and reads
 * and writes account and menu data kept on the device. Calls tied to a member first load the
 * stored account, then build their request inside the function passed to that result.
 */
public final class AppRepositoryImpl implements OtherRepository {

    public final JsonLocalDataSource otherLocalDataResource;
    public final CheckMenuApi otherRemoteDataSource;
    public final AccountLocalDataSource memberLocalDataSource;
    public final DeviceInfo deviceManager;

    // Each set bit of defaultsMask replaces the matching argument with its default value
    public AppRepositoryImpl(JsonLocalDataSource otherLocalDataResource, CheckMenuApi otherRemoteDataSource,
            AccountLocalDataSource memberLocalDataSource, DeviceInfo deviceManager, int defaultsMask) {
        // Bit 1 selects otherLocalDataResource, 2 otherRemoteDataSource, 4 memberLocalDataSource
        // and 8 deviceManager. A mask of 5 replaces the first and third arguments and keeps the
        // other two. A mask of 0 keeps all four as passed. A cleared bit keeps whatever was
        // passed, including null.
        if ((defaultsMask & 1) != 0) {
            otherLocalDataResource = JsonLocalDataSource.Holder.instance;
        }
        if ((defaultsMask & 2) != 0) {
            otherRemoteDataSource = new CheckMenuApi(null, 1);
        }
        if ((defaultsMask & 4) != 0) {
            memberLocalDataSource = AccountLocalDataSource.Holder.instance;
        }
        if ((defaultsMask & 8) != 0) {
            deviceManager = new DeviceInfo(null, 1);
        }
        this.otherLocalDataResource = otherLocalDataResource;
        this.otherRemoteDataSource = otherRemoteDataSource;
        this.memberLocalDataSource = memberLocalDataSource;
        this.deviceManager = deviceManager;
    }

    @Override
    public l<Boolean> saveDeviceId(String deviceId) {
        return l.a(new WriteDeviceIdSource(memberLocalDataSource, deviceId));
    }

    @Override
    public l<AccountData> getAccountData() {
        return memberLocalDataSource.loadAccount();
    }

    @Override
    public l<Response<CheckAppMenu>> getCheckAppMenu() {
        // A stored menu with no job type counts as missing and is fetched remotely. Any other
        // stored menu is returned without a network request.
        l storedMenu = l.a(new ReadMenuSource(otherLocalDataResource));
        return storedMenu.a(new k2.b.t.d() {
            @Override
            public Object apply(Object value) {
                CheckAppMenu menu = (CheckAppMenu) value;
                if (menu.getJobType() == null) {
                    // The trailing 15 has one bit set for each of the four nulls before it.
                    CheckMenuData checkMenuData = new CheckMenuData(null, null, null, null, 15, null);
                    // The mapper turns a fetched body that has no menu version into an error. This
                    // request goes out as built here, without the device id and app version that
                    // checkMenu adds.
                    return otherRemoteDataSource.checkMenu(checkMenuData)
                            .b(CheckMenuResponseMapper.instance)
                            .a(5L);
                } else {
                    return l.a(new LocalMenuResponseSource(menu));
                }
            }
        });
    }

    @Override
    public l<Boolean> clearOtherLocalData() {
        return l.a(new ClearCheckVersionSource(otherLocalDataResource));
    }

    @Override
    public l<Response<CheckVersion>> checkVersion() {
        return memberLocalDataSource.loadAccount()
                .a(new k2.b.t.d() {
                    @Override
                    public Object apply(Object value) {
                        AccountData account = (AccountData) value;
                        // The trailing 1023 has one bit set for each of the ten nulls before it.
                        CheckAppVersionData versionData = new CheckAppVersionData(null, null, null, null, null,
                                null, null, null, null, null, 1023, null);
                        versionData.setMId(account.getMId());
                        versionData.setOsType(account.getOsType());
                        versionData.setLoginKey(account.getLoginKey());
                        // device_id and imei both carry the Android id, not the device id stored
                        // on the account. push_token carries the account's stored FCM token.
                        versionData.setDeviceId(deviceManager.getAndroidId());
                        versionData.setDeviceModel(deviceManager.getDeviceDescription());
                        versionData.setDeviceVersion(deviceManager.getOsVersion());
                        versionData.setAppVersion(deviceManager.getVersionName());
                        versionData.setAppVerionCode(deviceManager.getVersionCode());
                        versionData.setImei(deviceManager.getAndroidId());
                        versionData.setBrocastId(account.getFcmToken());
                        // Each form field is read back through versionData's getters, so a getter
                        // that changes a value also changes what is sent.
                        m2.x.a builder = new m2.x.a();
                        builder.a(m2.x.f);
                        builder.a("m_id", versionData.getMId());
                        builder.a("os_type", versionData.getOsType());
                        builder.a("login_key", versionData.getLoginKey());
                        builder.a("device_id", versionData.getDeviceId());
                        builder.a("imei", versionData.getImei());
                        builder.a("push_token", versionData.getBrocastId());
                        builder.a("device_model", versionData.getDeviceModel());
                        builder.a("device_version", versionData.getDeviceVersion());
                        builder.a("app_version", versionData.getAppVersion());
                        builder.a("app_vercode", versionData.getAppVerionCode());
                        // module, action and ver name the call. ver depends on the action: it is 2
                        // here and 1 for the ad and Apple calls.
                        builder.a("module", "other");
                        builder.a("action", "checkVersion");
                        builder.a("ver", "2");
                        m2.Response requestBody = builder.a();
                        return otherRemoteDataSource.api.checkVersion(requestBody);
                    }
                });
    }

    @Override
    public l<Response<PersonalityTestRequest>> getMbtiResult() {
        return memberLocalDataSource.loadAccount()
                .a(new k2.b.t.d() {
                    @Override
                    public Object apply(Object value) {
                        AccountData account = (AccountData) value;
                        // Only the four identity fields from the account reach the request.
                        PersonalityTestData testData = new PersonalityTestData(
                                account.getMId(),
                                account.getOsType(),
                                account.getLoginKey(),
                                account.getDeviceId());
                        m2.x.a builder = new m2.x.a();
                        builder.a(m2.x.f);
                        builder.a("module", "other");
                        builder.a("action", "getMbtiResult");
                        builder.a("ver", "2");
                        builder.a("m_id", testData.getMid());
                        builder.a("os_type", testData.getOsType());
                        builder.a("login_key", testData.getLogin_key());
                        builder.a("device_id", testData.getDeviceID());
                        m2.Response requestBody = builder.a();
                        return otherRemoteDataSource.api.getMbtiResult(requestBody);
                    }
                });
    }

    @Override
    public l<Boolean> saveVersion(CheckVersion checkVersion) {
        return l.a(new WriteCheckVersionSource(otherLocalDataResource, checkVersion));
    }

    @Override
    public l<Response<AppleUrl>> getAppleAuthorizeUrl() {
        return memberLocalDataSource.loadAccount()
                .a(new k2.b.t.d() {
                    @Override
                    public Object apply(Object value) {
                        AccountData account = (AccountData) value;
                        m2.x.a builder = new m2.x.a();
                        builder.a(m2.x.f);
                        builder.a("module", "members");
                        builder.a("action", "getAppleAuthorizeUrl");
                        builder.a("ver", "1");
                        // os_type is fixed to "android" rather than taken from the account.
                        // device_id is the only account value sent: no member id and no login key.
                        builder.a("os_type", "android");
                        builder.a("device_id", account.getDeviceId());
                        m2.Response requestBody = builder.a();
                        return otherRemoteDataSource.api.getAppleAuthorizeUrl(requestBody);
                    }
                });
    }

    @Override
    public l<Boolean> saveToken(String token) {
        return l.a(new WriteFcmTokenSource(memberLocalDataSource, token));
    }

    @Override
    public l<Response<AD>> getIndexBannerAd() {
        // The ad requests use no account data. They carry only module, action, ver, a fixed
        // os_type and, for impressions and clicks, the ad id.
        m2.x.a builder = new m2.x.a();
        builder.a(m2.x.f);
        builder.a("module", "textBanner");
        builder.a("action", "getIndexBannerAd");
        builder.a("ver", "1");
        builder.a("os_type", "android");
        m2.Response requestBody = builder.a();
        return otherRemoteDataSource.api.getIndexBannerAd(requestBody);
    }

    @Override
    public l<Response<AD>> getIndexTextAd() {
        m2.x.a builder = new m2.x.a();
        builder.a(m2.x.f);
        builder.a("module", "textBanner");
        builder.a("action", "getIndexTextAd");
        builder.a("ver", "1");
        builder.a("os_type", "android");
        m2.Response requestBody = builder.a();
        return otherRemoteDataSource.api.getIndexTextAd(requestBody);
    }

    @Override
    public l<Response<AD>> getMineTextAd() {
        m2.x.a builder = new m2.x.a();
        builder.a(m2.x.f);
        builder.a("module", "textBanner");
        builder.a("action", "getMineTextAd");
        builder.a("ver", "1");
        builder.a("os_type", "android");
        m2.Response requestBody = builder.a();
        return otherRemoteDataSource.api.getMineTextAd(requestBody);
    }

    @Override
    public l<Response<AD>> getJobBannerAd() {
        m2.x.a builder = new m2.x.a();
        builder.a(m2.x.f);
        builder.a("module", "textBanner");
        builder.a("action", "getJobBannerAd");
        builder.a("ver", "1");
        builder.a("os_type", "android");
        m2.Response requestBody = builder.a();
        return otherRemoteDataSource.api.getJobBannerAd(requestBody);
    }

    @Override
    public l<Response<AD>> getIndexFloatAd() {
        m2.x.a builder = new m2.x.a();
        builder.a(m2.x.f);
        builder.a("module", "textBanner");
        builder.a("action", "getIndexFloatAd");
        builder.a("ver", "1");
        builder.a("os_type", "android");
        m2.Response requestBody = builder.a();
        return otherRemoteDataSource.api.getIndexFloatAd(requestBody);
    }

    @Override
    public l<Response<AdImpressionCount>> countAdImpression(int adId) {
        m2.x.a builder = new m2.x.a();
        builder.a(m2.x.f);
        // The ad id is sent as its decimal string, so 42 becomes "42". A negative id keeps its
        // sign, as "-7".
        builder.a("a_id", String.valueOf(adId));
        builder.a("module", "textBanner");
        builder.a("action", "adImpressionCount");
        builder.a("ver", "1");
        builder.a("os_type", "android");
        m2.Response requestBody = builder.a();
        return otherRemoteDataSource.api.adImpressionCount(requestBody);
    }

    @Override
    public l<Response<TrackAD>> recordAdClick(int adId) {
        m2.x.a builder = new m2.x.a();
        builder.a(m2.x.f);
        builder.a("a_id", String.valueOf(adId));
        builder.a("module", "textBanner");
        // The action string is "addAidClick", which differs from the method name.
        builder.a("action", "addAidClick");
        builder.a("ver", "1");
        builder.a("os_type", "android");
        m2.Response requestBody = builder.a();
        return otherRemoteDataSource.api.addAidClick(requestBody);
    }

    @Override
    public l<Response<CheckActivityJobBannerData>> checkActivityJobBanner() {
        return memberLocalDataSource.loadAccount()
                .a(new k2.b.t.d() {
                    @Override
                    public Object apply(Object value) {
                        AccountData account = (AccountData) value;
                        m2.x.a builder = new m2.x.a();
                        builder.a(m2.x.f);
                        builder.a("module", "active");
                        builder.a("action", "checkActivity");
                        builder.a("ver", "2");
                        builder.a("m_id", account.getMId());
                        builder.a("login_key", account.getLoginKey());
                        builder.a("device_id", account.getDeviceId());
                        // This uses the fixed "android" os type, whereas reportJob and the block
                        // calls send the account's os type.
                        builder.a("os_type", "android");
                        m2.Response requestBody = builder.a();
                        return otherRemoteDataSource.api.checkActivity(requestBody);
                    }
                });
    }

    @Override
    public l<Response<ReportJob>> reportJob(final ReportData reportData) {
        return memberLocalDataSource.loadAccount()
                .a(new k2.b.t.d() {
                    @Override
                    public Object apply(Object value) {
                        AccountData member = (AccountData) value;
                        // Writes the account identity into the caller's reportData. The caller's
                        // object still holds these values after this runs.
                        reportData.setMId(member.getMId());
                        reportData.setOsType(member.getOsType());
                        reportData.setLoginKey(member.getLoginKey());
                        reportData.setDeviceId(member.getDeviceId());
                        m2.x.a builder = new m2.x.a();
                        builder.a(m2.x.f);
                        builder.a("m_id", reportData.getMId());
                        builder.a("os_type", reportData.getOsType());
                        builder.a("login_key", reportData.getLoginKey());
                        builder.a("device_id", reportData.getDeviceId());
                        builder.a("js_id", reportData.getJobId());
                        // getReportKind() must be non-null here, because its getValue() is sent as
                        // kind.
                        builder.a("kind", reportData.getReportKind().getValue());
                        builder.a("content", reportData.getContent());
                        builder.a("module", "other");
                        builder.a("action", "reportJob");
                        builder.a("ver", "2");
                        m2.Response requestBody = builder.a();
                        return otherRemoteDataSource.api.reportJob(requestBody);
                    }
                });
    }

    @Override
    public l<Response<BaseResponse>> blockCompany(final BlockCompanyData blockCompanyData) {
        return memberLocalDataSource.loadAccount()
                .a(new k2.b.t.d() {
                    @Override
                    public Object apply(Object value) {
                        AccountData member = (AccountData) value;
                        // As in reportJob, the caller's object is filled with the account
                        // identity, and the body is then read back from it.
                        blockCompanyData.setMId(member.getMId());
                        blockCompanyData.setOsType(member.getOsType());
                        blockCompanyData.setLoginKey(member.getLoginKey());
                        blockCompanyData.setDeviceId(member.getDeviceId());
                        m2.x.a builder = new m2.x.a();
                        builder.a(m2.x.f);
                        builder.a("m_id", blockCompanyData.getMId());
                        builder.a("os_type", blockCompanyData.getOsType());
                        builder.a("login_key", blockCompanyData.getLoginKey());
                        builder.a("device_id", blockCompanyData.getDeviceId());
                        builder.a("company_id", blockCompanyData.getCompanyId());
                        builder.a("module", "other");
                        builder.a("action", "blockCompany");
                        builder.a("ver", "2");
                        m2.Response requestBody = builder.a();
                        return otherRemoteDataSource.api.blockCompany(requestBody);
                    }
                });
    }

    @Override
    public l<Response<BaseResponse>> unblockCompany(final UnblockCompanyData unblockCompanyData) {
        return memberLocalDataSource.loadAccount()
                .a(new k2.b.t.d() {
                    @Override
                    public Object apply(Object value) {
                        AccountData member = (AccountData) value;
                        // The caller's unblockCompanyData is modified the same way as in
                        // blockCompany.
                        unblockCompanyData.setMId(member.getMId());
                        unblockCompanyData.setOsType(member.getOsType());
                        unblockCompanyData.setLoginKey(member.getLoginKey());
                        unblockCompanyData.setDeviceId(member.getDeviceId());
                        m2.x.a builder = new m2.x.a();
                        builder.a(m2.x.f);
                        builder.a("m_id", unblockCompanyData.getMId());
                        builder.a("os_type", unblockCompanyData.getOsType());
                        builder.a("login_key", unblockCompanyData.getLoginKey());
                        builder.a("device_id", unblockCompanyData.getDeviceId());
                        builder.a("company_id", unblockCompanyData.getCompanyId());
                        builder.a("module", "other");
                        builder.a("action", "unblockCompany");
                        builder.a("ver", "2");
                        m2.Response requestBody = builder.a();
                        return otherRemoteDataSource.api.unblockCompany(requestBody);
                    }
                });
    }

    @Override
    public l<Response<ProblemReportResponse>> reportProblem(final ProblemReportData problemReportData) {
        return memberLocalDataSource.loadAccount()
                .a(new k2.b.t.d() {
                    @Override
                    public Object apply(Object value) {
                        AccountData member = (AccountData) value;
                        // Identity comes from the account, while model, OS version and app version
                        // come from deviceManager. device_id is the account's, not the Android id
                        // that checkVersion sends. contact_data and content must already be set by
                        // the caller.
                        problemReportData.setM_id(member.getMId());
                        problemReportData.setOs_type(member.getOsType());
                        problemReportData.setLogin_key(member.getLoginKey());
                        problemReportData.setDevice_id(member.getDeviceId());
                        problemReportData.setDevice_model(deviceManager.getDeviceDescription());
                        problemReportData.setDevice_version(deviceManager.getOsVersion());
                        problemReportData.setApp_version(deviceManager.getVersionName());
                        m2.x.a builder = new m2.x.a();
                        builder.a(m2.x.f);
                        builder.a("m_id", problemReportData.getM_id());
                        builder.a("os_type", problemReportData.getOs_type());
                        builder.a("login_key", problemReportData.getLogin_key());
                        builder.a("device_id", problemReportData.getDevice_id());
                        builder.a("device_model", problemReportData.getDevice_model());
                        builder.a("device_version", problemReportData.getDevice_version());
                        builder.a("app_version", problemReportData.getApp_version());
                        builder.a("contact_data", problemReportData.getContact_data());
                        builder.a("content", problemReportData.getContent());
                        builder.a("module", "other");
                        builder.a("action", "contactUs");
                        builder.a("ver", "2");
                        m2.Response requestBody = builder.a();
                        return otherRemoteDataSource.api.contactUs(requestBody);
                    }
                });
    }

    public void saveMenu(CheckAppMenu checkAppMenu) {
        JsonLocalDataSource localDataSource = otherLocalDataResource;
        // The menu is serialized twice, once for the log line and once for the value stored under
        // "JsonMenu", which replaces any earlier menu.
        String gradeMessage = new StringBuilder(" menu ").append(checkAppMenu.getGrade()).toString();
        Timber.d(gradeMessage, new Object[0]);
        String menuMessage = new StringBuilder(" menu ")
                .append(localDataSource.jsonConverter.a(checkAppMenu)).toString();
        Timber.d(menuMessage, new Object[0]);
        localDataSource.preferences.edit()
                .putString("JsonMenu", localDataSource.jsonConverter.a(checkAppMenu))
                .commit();
    }

    public l<Response<CheckAppMenu>> checkMenu(CheckMenuData checkMenuData) {
        // Overwrites any device_id and app_version already on checkMenuData with this device's
        // values. The caller's object keeps them afterwards.
        checkMenuData.setDevice_id(deviceManager.getAndroidId());
        checkMenuData.setApp_version(deviceManager.getVersionName());
        return otherRemoteDataSource.checkMenu(checkMenuData);
    }

}
