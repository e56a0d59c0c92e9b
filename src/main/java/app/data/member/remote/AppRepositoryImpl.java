/*
 * Implements OtherRepository by turning stored account data, device details and fixed routing
 * fields into multipart form requests on otherRemoteDataSource.api, plus a few local reads and
 * writes. Member-bound calls first load the account with memberLocalDataSource.loadAccount().
 * Inside a flatMap they copy its member id, OS type, login key and device id into a form. The form
 * is built only once the returned Single is subscribed and the account has loaded. The ad calls
 * need no account and build their form as soon as they are called. getCheckAppMenu reads the
 * cached menu and falls back to checkMenu, which fills device fields before asking the remote
 * source.
 */
package app.data.member.remote;

import app.api.request.CheckMenuApi;
import timber.log.Timber;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import app.datasource.AccountLocalDataSource;
import app.datasource.ClearCheckVersionSource;
import app.datasource.JsonLocalDataSource;
import app.datasource.ReadMenuSource;
import app.datasource.WriteCheckVersionSource;
import app.datasource.WriteDeviceIdSource;
import app.datasource.WriteFcmTokenSource;
import device.info.DeviceInfo;


import okhttp3.MultipartBody;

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

public final class AppRepositoryImpl implements OtherRepository {

    /**
     * Local JSON store shared by the menu and version methods; saveMenu uses its gson and
     * sharedPreferences directly instead of going through a source class.
     */
    public final JsonLocalDataSource otherLocalDataResource;
    /**
     * Remote side: its api field exposes one method per form action used below, and checkMenu here
     * delegates to its own checkMenu.
     */
    public final CheckMenuApi otherRemoteDataSource;
    /**
     * Account store; loadAccount() supplies the credentials that the member-bound requests copy
     * into their forms, and saveDeviceId and saveToken write back through it.
     */
    public final AccountLocalDataSource memberLocalDataSource;
    /**
     * Device and app details (Android id, model, OS version, version name and code) that
     * checkVersion, reportProblem and checkMenu add to requests.
     */
    public final DeviceInfo deviceManager;

    // Each set bit of defaultsMask replaces the matching argument with its default value
    public AppRepositoryImpl(JsonLocalDataSource otherLocalDataResource, CheckMenuApi otherRemoteDataSource,
            AccountLocalDataSource memberLocalDataSource, DeviceInfo deviceManager, int defaultsMask) {
        // The substitutions run before the fields are assigned, so a set bit wins over whatever
        // was passed, null included. For example, mask 5 (binary 0101) replaces
        // otherLocalDataResource and memberLocalDataSource, and keeps the two other arguments as
        // given.
        if ((defaultsMask & 1) != 0) {
            otherLocalDataResource = JsonLocalDataSource.Holder.DEFAULT;
        }
        if ((defaultsMask & 2) != 0) {
            otherRemoteDataSource = new CheckMenuApi(null, 1);
        }
        if ((defaultsMask & 4) != 0) {
            memberLocalDataSource = AccountLocalDataSource.Holder.DEFAULT;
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
    public Single<Boolean> saveDeviceId(String deviceId) {
        // The write is wrapped in Single.create, so nothing is written until the caller
        // subscribes, and the Boolean reports what WriteDeviceIdSource emits.
        return Single.create(new WriteDeviceIdSource(memberLocalDataSource, deviceId));
    }

    @Override
    public Single<AccountData> getAccountData() {
        // Returns the same account Single that every member-bound request below starts from.
        return memberLocalDataSource.loadAccount();
    }

    @Override
    public Single<Response<CheckAppMenu>> getCheckAppMenu() {
        // Starts from the menu held locally. The flatMap then decides per emission whether that
        // copy is used or a remote fetch replaces it.
        Single storedMenu = Single.create(new ReadMenuSource(otherLocalDataResource));
        return storedMenu.flatMap(new Function() {
            @Override
            public Object apply(Object value) {
                CheckAppMenu menu = (CheckAppMenu) value;
                // A null job type marks the stored menu as not usable, so the remote path is
                // taken. Any non-null job type keeps the cached menu, even if other fields are
                // empty.
                if (menu.getJobType() == null) {
                    // A fresh, empty request object. Retry(5) then resubscribes to the mapped
                    // Single up to five more times when the request or the mapper fails. That
                    // allows at most six attempts before the error reaches the subscriber.
                    CheckMenuData checkMenuData = new CheckMenuData();
                    // The mapper turns a fetched body that has no menu version into an error. This
                    // request goes through checkMenu, which adds the device id and app version.
                    return AppRepositoryImpl.this.checkMenu(checkMenuData)
                            .map(CheckMenuResponseMapper.instance)
                            .retry(5L);
                } else {
                    // The stored menu is reused without a network call and is handed to
                    // StubMenuSource as it stands.
                    return Single.create(new StubMenuSource(menu));
                }
            }
        });
    }

    @Override
    public Single<Boolean> clearOtherLocalData() {
        // Deferred like the other local writes: ClearCheckVersionSource acts on
        // otherLocalDataResource only when the Single is subscribed.
        return Single.create(new ClearCheckVersionSource(otherLocalDataResource));
    }

    @Override
    public Single<Response<CheckVersion>> checkVersion() {
        // The account must load first, because the request needs its member id, login key, OS type
        // and FCM token. A failing loadAccount ends the returned Single in error and sends no
        // request.
        return memberLocalDataSource.loadAccount()
                .flatMap(new Function() {
                    @Override
                    public Object apply(Object value) {
                        AccountData account = (AccountData) value;
                        // CheckAppVersionData only stages values here: it is filled from the
                        // account and deviceManager, then read back field by field into the form.
                        CheckAppVersionData versionData = new CheckAppVersionData();
                        versionData.setMId(account.getMId());
                        versionData.setOsType(account.getOsType());
                        versionData.setLoginKey(account.getLoginKey());
                        // device_id and imei both carry the Android id from deviceManager. Other
                        // requests take device_id from the stored account instead.
                        versionData.setDeviceId(deviceManager.getAndroidId());
                        versionData.setDeviceModel(deviceManager.getDeviceDescription());
                        versionData.setDeviceVersion(deviceManager.getOsVersion());
                        versionData.setAppVersion(deviceManager.getVersionName());
                        versionData.setAppVerionCode(deviceManager.getVersionCode());
                        versionData.setImei(deviceManager.getAndroidId());
                        // The push token comes from the stored account rather than from
                        // deviceManager.
                        versionData.setBrocastId(account.getFcmToken());
                        MultipartBody.Builder builder = new MultipartBody.Builder();
                        builder.setType(MultipartBody.FORM);
                        builder.addFormDataPart("m_id", versionData.getMId());
                        builder.addFormDataPart("os_type", versionData.getOsType());
                        builder.addFormDataPart("login_key", versionData.getLoginKey());
                        builder.addFormDataPart("device_id", versionData.getDeviceId());
                        builder.addFormDataPart("imei", versionData.getImei());
                        builder.addFormDataPart("push_token", versionData.getBrocastId());
                        builder.addFormDataPart("device_model", versionData.getDeviceModel());
                        builder.addFormDataPart("device_version", versionData.getDeviceVersion());
                        builder.addFormDataPart("app_version", versionData.getAppVersion());
                        builder.addFormDataPart("app_vercode", versionData.getAppVerionCode());
                        // The server route is picked by module, action and ver. This call sends
                        // ver "2", while the ad and Apple URL calls send "1".
                        builder.addFormDataPart("module", "other");
                        builder.addFormDataPart("action", "checkVersion");
                        builder.addFormDataPart("ver", "2");
                        MultipartBody requestBody = builder.build();
                        // Returning the API Single from inside flatMap makes its response, or its
                        // error, the result of checkVersion.
                        return otherRemoteDataSource.api.checkVersion(requestBody);
                    }
                });
    }

    @Override
    public Single<Response<PersonalityTestRequest>> getMbtiResult() {
        // Needs only member credentials. The device id comes from the stored account here, not
        // from deviceManager as in checkVersion.
        return memberLocalDataSource.loadAccount()
                .flatMap(new Function() {
                    @Override
                    public Object apply(Object value) {
                        AccountData account = (AccountData) value;
                        // Constructor order is member id, OS type, login key, device id. The
                        // getters read them back as getMid, getOsType, getLogin_key and
                        // getDeviceID.
                        PersonalityTestData testData = new PersonalityTestData(
                                account.getMId(),
                                account.getOsType(),
                                account.getLoginKey(),
                                account.getDeviceId());
                        MultipartBody.Builder builder = new MultipartBody.Builder();
                        builder.setType(MultipartBody.FORM);
                        builder.addFormDataPart("module", "other");
                        builder.addFormDataPart("action", "getMbtiResult");
                        builder.addFormDataPart("ver", "2");
                        builder.addFormDataPart("m_id", testData.getMid());
                        builder.addFormDataPart("os_type", testData.getOsType());
                        builder.addFormDataPart("login_key", testData.getLogin_key());
                        builder.addFormDataPart("device_id", testData.getDeviceID());
                        MultipartBody requestBody = builder.build();
                        return otherRemoteDataSource.api.getMbtiResult(requestBody);
                    }
                });
    }

    @Override
    public Single<Boolean> saveVersion(CheckVersion checkVersion) {
        // Deferred local write of a version response: WriteCheckVersionSource receives
        // otherLocalDataResource and the given CheckVersion at subscription.
        return Single.create(new WriteCheckVersionSource(otherLocalDataResource, checkVersion));
    }

    @Override
    public Single<Response<AppleUrl>> getAppleAuthorizeUrl() {
        // Uses the account only for its device id. os_type is the fixed "android" rather than the
        // account's OS type, and the module is "members", not "other".
        return memberLocalDataSource.loadAccount()
                .flatMap(new Function() {
                    @Override
                    public Object apply(Object value) {
                        AccountData account = (AccountData) value;
                        MultipartBody.Builder builder = new MultipartBody.Builder();
                        builder.setType(MultipartBody.FORM);
                        builder.addFormDataPart("module", "members");
                        builder.addFormDataPart("action", "getAppleAuthorizeUrl");
                        builder.addFormDataPart("ver", "1");
                        builder.addFormDataPart("os_type", "android");
                        builder.addFormDataPart("device_id", account.getDeviceId());
                        MultipartBody requestBody = builder.build();
                        return otherRemoteDataSource.api.getAppleAuthorizeUrl(requestBody);
                    }
                });
    }

    @Override
    public Single<Boolean> saveToken(String token) {
        // Deferred write of the given token through WriteFcmTokenSource on the account store.
        return Single.create(new WriteFcmTokenSource(memberLocalDataSource, token));
    }

    @Override
    public Single<Response<AD>> getIndexBannerAd() {
        // No account lookup: the form holds only fixed fields and is built at call time. The
        // returned Single comes straight from the API method.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("module", "textBanner");
        builder.addFormDataPart("action", "getIndexBannerAd");
        builder.addFormDataPart("ver", "1");
        builder.addFormDataPart("os_type", "android");
        MultipartBody requestBody = builder.build();
        return otherRemoteDataSource.api.getIndexBannerAd(requestBody);
    }

    @Override
    public Single<Response<AD>> getIndexTextAd() {
        // Same fixed form as getIndexBannerAd; only the action differs.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("module", "textBanner");
        builder.addFormDataPart("action", "getIndexTextAd");
        builder.addFormDataPart("ver", "1");
        builder.addFormDataPart("os_type", "android");
        MultipartBody requestBody = builder.build();
        return otherRemoteDataSource.api.getIndexTextAd(requestBody);
    }

    @Override
    public Single<Response<AD>> getMineTextAd() {
        // Same fixed form as the other index ads, with action getMineTextAd.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("module", "textBanner");
        builder.addFormDataPart("action", "getMineTextAd");
        builder.addFormDataPart("ver", "1");
        builder.addFormDataPart("os_type", "android");
        MultipartBody requestBody = builder.build();
        return otherRemoteDataSource.api.getMineTextAd(requestBody);
    }

    @Override
    public Single<Response<AD>> getJobBannerAd() {
        // Same fixed form as the other textBanner ad calls, with action getJobBannerAd.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("module", "textBanner");
        builder.addFormDataPart("action", "getJobBannerAd");
        builder.addFormDataPart("ver", "1");
        builder.addFormDataPart("os_type", "android");
        MultipartBody requestBody = builder.build();
        return otherRemoteDataSource.api.getJobBannerAd(requestBody);
    }

    @Override
    public Single<Response<AD>> getIndexFloatAd() {
        // Same fixed form as the other textBanner ad calls, with action getIndexFloatAd.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("module", "textBanner");
        builder.addFormDataPart("action", "getIndexFloatAd");
        builder.addFormDataPart("ver", "1");
        builder.addFormDataPart("os_type", "android");
        MultipartBody requestBody = builder.build();
        return otherRemoteDataSource.api.getIndexFloatAd(requestBody);
    }

    @Override
    public Single<Response<AdImpressionCount>> countAdImpression(int adId) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        // The ad id is sent as its decimal string, for example 42 becomes "42", in the a_id field.
        builder.addFormDataPart("a_id", String.valueOf(adId));
        builder.addFormDataPart("module", "textBanner");
        builder.addFormDataPart("action", "adImpressionCount");
        builder.addFormDataPart("ver", "1");
        builder.addFormDataPart("os_type", "android");
        MultipartBody requestBody = builder.build();
        return otherRemoteDataSource.api.getAdImpressionCount(requestBody);
    }

    @Override
    public Single<Response<TrackAD>> recordAdClick(int adId) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        // Same a_id encoding as countAdImpression. The action value "addAidClick" is sent as
        // written, and the result comes from api.trackAd.
        builder.addFormDataPart("a_id", String.valueOf(adId));
        builder.addFormDataPart("module", "textBanner");
        builder.addFormDataPart("action", "addAidClick");
        builder.addFormDataPart("ver", "1");
        builder.addFormDataPart("os_type", "android");
        MultipartBody requestBody = builder.build();
        return otherRemoteDataSource.api.trackAd(requestBody);
    }

    @Override
    public Single<Response<CheckActivityJobBannerData>> checkActivityJobBanner() {
        // Sends member id, login key and device id from the account but a fixed "android" os_type,
        // under module "active" and action "checkActivity".
        return memberLocalDataSource.loadAccount()
                .flatMap(new Function() {
                    @Override
                    public Object apply(Object value) {
                        AccountData account = (AccountData) value;
                        MultipartBody.Builder builder = new MultipartBody.Builder();
                        builder.setType(MultipartBody.FORM);
                        builder.addFormDataPart("module", "active");
                        builder.addFormDataPart("action", "checkActivity");
                        builder.addFormDataPart("ver", "2");
                        builder.addFormDataPart("m_id", account.getMId());
                        builder.addFormDataPart("login_key", account.getLoginKey());
                        builder.addFormDataPart("device_id", account.getDeviceId());
                        builder.addFormDataPart("os_type", "android");
                        MultipartBody requestBody = builder.build();
                        return otherRemoteDataSource.api.checkActivity(requestBody);
                    }
                });
    }

    @Override
    public Single<Response<ReportJob>> reportJob(final ReportData reportData) {
        // Writes the account's member id, OS type, login key and device id into the caller's
        // ReportData before reading them back. The caller's object is therefore changed once the
        // Single runs.
        return memberLocalDataSource.loadAccount()
                .flatMap(new Function() {
                    @Override
                    public Object apply(Object value) {
                        AccountData member = (AccountData) value;
                        reportData.setMId(member.getMId());
                        reportData.setOsType(member.getOsType());
                        reportData.setLoginKey(member.getLoginKey());
                        reportData.setDeviceId(member.getDeviceId());
                        MultipartBody.Builder builder = new MultipartBody.Builder();
                        builder.setType(MultipartBody.FORM);
                        builder.addFormDataPart("m_id", reportData.getMId());
                        builder.addFormDataPart("os_type", reportData.getOsType());
                        builder.addFormDataPart("login_key", reportData.getLoginKey());
                        builder.addFormDataPart("device_id", reportData.getDeviceId());
                        builder.addFormDataPart("js_id", reportData.getJobId());
                        // The report kind is sent as its getValue() string. An exception thrown
                        // while building the form inside the flatMap reaches the subscriber as an
                        // error.
                        builder.addFormDataPart("kind", reportData.getReportKind().getValue());
                        builder.addFormDataPart("content", reportData.getContent());
                        builder.addFormDataPart("module", "other");
                        builder.addFormDataPart("action", "reportJob");
                        builder.addFormDataPart("ver", "2");
                        MultipartBody requestBody = builder.build();
                        return otherRemoteDataSource.api.reportJob(requestBody);
                    }
                });
    }

    @Override
    public Single<Response<BaseResponse>> blockCompany(final BlockCompanyData blockCompanyData) {
        // Like reportJob, this overwrites the credentials on the caller's BlockCompanyData, then
        // sends them with the company id under action "blockCompany".
        return memberLocalDataSource.loadAccount()
                .flatMap(new Function() {
                    @Override
                    public Object apply(Object value) {
                        AccountData member = (AccountData) value;
                        blockCompanyData.setMId(member.getMId());
                        blockCompanyData.setOsType(member.getOsType());
                        blockCompanyData.setLoginKey(member.getLoginKey());
                        blockCompanyData.setDeviceId(member.getDeviceId());
                        MultipartBody.Builder builder = new MultipartBody.Builder();
                        builder.setType(MultipartBody.FORM);
                        builder.addFormDataPart("m_id", blockCompanyData.getMId());
                        builder.addFormDataPart("os_type", blockCompanyData.getOsType());
                        builder.addFormDataPart("login_key", blockCompanyData.getLoginKey());
                        builder.addFormDataPart("device_id", blockCompanyData.getDeviceId());
                        builder.addFormDataPart("company_id", blockCompanyData.getCompanyId());
                        builder.addFormDataPart("module", "other");
                        builder.addFormDataPart("action", "blockCompany");
                        builder.addFormDataPart("ver", "2");
                        MultipartBody requestBody = builder.build();
                        return otherRemoteDataSource.api.blockCompany(requestBody);
                    }
                });
    }

    @Override
    public Single<Response<BaseResponse>> unblockCompany(final UnblockCompanyData unblockCompanyData) {
        // Same steps as blockCompany, including overwriting the caller's credentials; only the
        // action value "unblockCompany" differs.
        return memberLocalDataSource.loadAccount()
                .flatMap(new Function() {
                    @Override
                    public Object apply(Object value) {
                        AccountData member = (AccountData) value;
                        unblockCompanyData.setMId(member.getMId());
                        unblockCompanyData.setOsType(member.getOsType());
                        unblockCompanyData.setLoginKey(member.getLoginKey());
                        unblockCompanyData.setDeviceId(member.getDeviceId());
                        MultipartBody.Builder builder = new MultipartBody.Builder();
                        builder.setType(MultipartBody.FORM);
                        builder.addFormDataPart("m_id", unblockCompanyData.getMId());
                        builder.addFormDataPart("os_type", unblockCompanyData.getOsType());
                        builder.addFormDataPart("login_key", unblockCompanyData.getLoginKey());
                        builder.addFormDataPart("device_id", unblockCompanyData.getDeviceId());
                        builder.addFormDataPart("company_id", unblockCompanyData.getCompanyId());
                        builder.addFormDataPart("module", "other");
                        builder.addFormDataPart("action", "unblockCompany");
                        builder.addFormDataPart("ver", "2");
                        MultipartBody requestBody = builder.build();
                        return otherRemoteDataSource.api.unblockCompany(requestBody);
                    }
                });
    }

    @Override
    public Single<Response<ProblemReportResponse>> reportProblem(final ProblemReportData problemReportData) {
        // Combines credentials from the account with model, OS version and app version from
        // deviceManager, all written into the caller's ProblemReportData. contact_data and content
        // come from the caller.
        return memberLocalDataSource.loadAccount()
                .flatMap(new Function() {
                    @Override
                    public Object apply(Object value) {
                        AccountData member = (AccountData) value;
                        problemReportData.setM_id(member.getMId());
                        problemReportData.setOs_type(member.getOsType());
                        problemReportData.setLogin_key(member.getLoginKey());
                        problemReportData.setDevice_id(member.getDeviceId());
                        // These device fields come from deviceManager at subscription time, so
                        // they describe the running install rather than anything stored with the
                        // account.
                        problemReportData.setDevice_model(deviceManager.getDeviceDescription());
                        problemReportData.setDevice_version(deviceManager.getOsVersion());
                        problemReportData.setApp_version(deviceManager.getVersionName());
                        MultipartBody.Builder builder = new MultipartBody.Builder();
                        builder.setType(MultipartBody.FORM);
                        builder.addFormDataPart("m_id", problemReportData.getM_id());
                        builder.addFormDataPart("os_type", problemReportData.getOs_type());
                        builder.addFormDataPart("login_key", problemReportData.getLogin_key());
                        builder.addFormDataPart("device_id", problemReportData.getDevice_id());
                        builder.addFormDataPart("device_model", problemReportData.getDevice_model());
                        builder.addFormDataPart("device_version", problemReportData.getDevice_version());
                        builder.addFormDataPart("app_version", problemReportData.getApp_version());
                        builder.addFormDataPart("contact_data", problemReportData.getContact_data());
                        builder.addFormDataPart("content", problemReportData.getContent());
                        builder.addFormDataPart("module", "other");
                        // The route is action "contactUs", although the method and API call name
                        // it a problem report.
                        builder.addFormDataPart("action", "contactUs");
                        builder.addFormDataPart("ver", "2");
                        MultipartBody requestBody = builder.build();
                        return otherRemoteDataSource.api.contactUs(requestBody);
                    }
                });
    }

    public void saveMenu(CheckAppMenu checkAppMenu) {
        JsonLocalDataSource localDataSource = otherLocalDataResource;
        // Logs the grade and then the whole menu as JSON at debug level. The menu is serialised
        // once for the log and again for storage.
        String gradeMessage = new StringBuilder(" menu ").append(checkAppMenu.getGrade()).toString();
        Timber.d(gradeMessage, new Object[0]);
        String menuMessage = new StringBuilder(" menu ")
                .append(localDataSource.gson.toJson(checkAppMenu)).toString();
        Timber.d(menuMessage, new Object[0]);
        // The JSON is stored under the key "JsonMenu". commit() writes synchronously on the
        // calling thread, and its boolean result is ignored, so a failed write goes unnoticed
        // here.
        localDataSource.sharedPreferences.edit()
                .putString("JsonMenu", localDataSource.gson.toJson(checkAppMenu))
                .commit();
    }

    /**
     * Fills the device id (the Android id) and the app version name into the caller's
     * CheckMenuData, then delegates to the remote source. getCheckAppMenu relies on this to
     * complete its empty request.
     */
    public Single<Response<CheckAppMenu>> checkMenu(CheckMenuData checkMenuData) {
        checkMenuData.setDevice_id(deviceManager.getAndroidId());
        checkMenuData.setApp_version(deviceManager.getVersionName());
        return otherRemoteDataSource.checkMenu(checkMenuData);
    }

}
