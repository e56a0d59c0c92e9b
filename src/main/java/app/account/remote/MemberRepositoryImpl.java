/*
 * Builds and sends the member-area requests: sign-in, registration, third-party login and binding,
 * phone verification, logout, password and push changes. Almost every request method first loads
 * the stored AccountData. In a flatMap it then copies session fields (os type, login key, member
 * id) and a device id into a request object and builds a multipart form that ends with module,
 * action and ver. It then calls one endpoint of memberRemoteDataSource. The static
 * pendingPhoneVerification carries data from one call to the next. register or a third-party login
 * starts it, bind and sendPhoneVerification calls add to it, and checkPhoneVerification sends a
 * clone of it. A few methods instead read or write shared preferences directly or wrap local
 * sources in Single.create.
 */
package app.account.remote;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import app.api.request.LoginApi;
import app.datasource.AccountLocalDataSource;
import app.datasource.ClearAccountSource;
import app.datasource.IgnoredAccountConsumer;
import app.datasource.PreferenceErrorLogConsumer;
import app.datasource.ReadPushSettingsSource;
import app.datasource.ReadResumeGuideSource;
import app.datasource.WriteBooleanPreferenceSource;
import app.url.UrlConfig;
import device.info.DeviceInfo;

import java.lang.reflect.InvocationTargetException;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MultipartBody;
import retrofit2.Response;

import tw.com.ixralor.model.data.account.AccountData;
import tw.com.ixralor.model.data.account.AppleLoginInfo;
import tw.com.ixralor.model.data.account.FacebookLoginInfo;
import tw.com.ixralor.model.data.account.GoogleLoginInfo;
import tw.com.ixralor.model.data.account.PushSettingsData;
import tw.com.ixralor.model.data.requestParameter.AppleLoginData;
import tw.com.ixralor.model.data.requestParameter.BindAppleData;
import tw.com.ixralor.model.data.requestParameter.BindFacebookData;
import tw.com.ixralor.model.data.requestParameter.BindGoogleData;
import tw.com.ixralor.model.data.requestParameter.ChangePasswordData;
import tw.com.ixralor.model.data.requestParameter.CheckAppVersionData;
import tw.com.ixralor.model.data.requestParameter.IsPhoneVerificationData;
import tw.com.ixralor.model.data.requestParameter.LoginData;
import tw.com.ixralor.model.data.requestParameter.PhoneVerificationData;
import tw.com.ixralor.model.data.requestParameter.PushChangeData;
import tw.com.ixralor.model.data.requestParameter.RegisterData;
import tw.com.ixralor.model.data.requestParameter.ThirdPartLoginData;
import tw.com.ixralor.model.data.requestParameter.VerificationCharacterData;
import tw.com.ixralor.model.data.responseData.AccountBannerTopData;
import tw.com.ixralor.model.data.responseData.BaseResponse;
import tw.com.ixralor.model.data.responseData.ChangePasswordResponse;
import tw.com.ixralor.model.data.responseData.CheckVersion;
import tw.com.ixralor.model.data.responseData.IsPhoneVerification;
import tw.com.ixralor.model.data.responseData.Login;
import tw.com.ixralor.model.data.responseData.PhoneVerification;
import tw.com.ixralor.model.data.responseData.RegistSource;
import tw.com.ixralor.model.data.responseData.Register;
import tw.com.ixralor.model.data.responseData.ThirdPartAppleLogin;
import tw.com.ixralor.model.data.responseData.ThirdPartBind;
import tw.com.ixralor.model.data.responseData.ThirdPartLogin;
import tw.com.ixralor.model.data.responseData.VerificationCharacter;
import tw.com.ixralor.model.data.responseData.WhereSetData;

/**
 * Repository for account, login and phone verification requests. Most methods load the stored
 * account and build the request inside the function given to loadAccount(), so values read there
 * come from the stored account, while anything set before loadAccount() is set at the call itself.
 * pendingPhoneVerification is static, so every instance shares it. register and each third-party
 * login clear it, and a successful isLoginValid (the save of a login) clears it too.
 */
public final class MemberRepositoryImpl implements AccountService {

    // Data collected during registration or third-party login, kept until the phone verification step.
    public static final IsPhoneVerificationData pendingPhoneVerification = new IsPhoneVerificationData();
    /**
     * Remote side of every server call. Most methods call its api field directly, while login and
     * getLoginInfo go through its own login method, so the form those two send is built there
     * rather than in this class.
     */
    public final LoginApi memberRemoteDataSource;
    /**
     * Local store of the signed-in account. Its loadAccount() starts nearly every request chain.
     * Its sharedPreferences is also written directly by clearLoginCache, clearUserCache and
     * setShowResumeGuide, bypassing any other local source.
     */
    public final AccountLocalDataSource memberLocalDataSource;
    /**
     * Source of the Android id, device description, OS version and app version sent with requests.
     * Most requests take device_id from here. getAccountBannerTop, getWhereSetData,
     * changePassword, bindApple and loginByApple take it from the stored account instead.
     */
    public final DeviceInfo deviceInfo;
    public final UrlConfig urlConfig;

    /**
     * The local store and url config come from holder fields, so every instance shares them, while
     * each instance creates its own LoginApi and DeviceInfo. Nothing is injected, so tests cannot
     * swap these sources through the constructor.
     */
    public MemberRepositoryImpl() {
        this.memberRemoteDataSource = new LoginApi(null, 1);
        this.memberLocalDataSource = AccountLocalDataSource.Holder.DEFAULT;
        this.deviceInfo = new DeviceInfo(null, 1);
        this.urlConfig = UrlConfig.Holder.INSTANCE;
    }

    /**
     * Each of the five link methods returns a fixed address literal. None of them reads urlConfig
     * or any stored value, so changing a link means editing the string here.
     */
    @Override
    public String privacyPolicyUrl() {
        return "https://www.jobbank.example/15836";
    }

    @Override
    public String serviceTermsUrl() {
        return "https://www.jobbank.example/15833";
    }

    @Override
    public String getForgetPasswordUrl() {
        return "https://www.jobbank.example/15887?rchkkey";
    }

    @Override
    public String jobRulesUrl() {
        return "https://www.jobbank.example/15835";
    }

    @Override
    public String disclaimerUrl() {
        return "https://www.jobbank.example/15834";
    }

    /**
     * Returns the loading Single itself, so nothing happens until it is subscribed and no server
     * call is made.
     */
    @Override
    public Single<AccountData> getAccountData() {
        return memberLocalDataSource.loadAccount();
    }

    /**
     * Asks the server about coupons for the signed-in member. The form carries the whole session
     * read from the stored account: os type, device id, login key and member id. It uses module
     * active with ver 2, whereas the members-module calls below mostly use ver 1.
     */
    @Override
    public Single<Response<AccountBannerTopData>> getAccountBannerTop() {
        return memberLocalDataSource.loadAccount()
                .flatMap(new io.reactivex.functions.Function() {
                    @Override
                    public final Object apply(Object obj) {
                        AccountData accountData = (AccountData) obj;
                        // Every form in this class is built the same way: FORM type, then the data
                        // fields, then module, action and ver, which together select the server
                        // handler.
                        MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder();
                        requestBodyBuilder.setType(MultipartBody.FORM);
                        requestBodyBuilder.addFormDataPart("os_type", accountData.getOsType());
                        requestBodyBuilder.addFormDataPart("device_id", accountData.getDeviceId());
                        requestBodyBuilder.addFormDataPart("login_key", accountData.getLoginKey());
                        requestBodyBuilder.addFormDataPart("m_id", accountData.getMId());
                        requestBodyBuilder.addFormDataPart("module", "active");
                        requestBodyBuilder.addFormDataPart("action", "checkCoupon");
                        requestBodyBuilder.addFormDataPart("ver", "2");
                        MultipartBody requestBody = requestBodyBuilder.build();
                        return MemberRepositoryImpl.this.memberRemoteDataSource.api.checkCoupon(requestBody);
                    }
                });
    }

    /**
     * Fetches the options for the know_from value that register later sends. Only os type and
     * device id from the stored account identify the caller; no login key or member id is
     * included.
     */
    @Override
    public Single<Response<WhereSetData>> getWhereSetData() {
        return memberLocalDataSource.loadAccount()
                .flatMap(new io.reactivex.functions.Function() {
                    @Override
                    public final Object apply(Object obj) {
                        AccountData accountData = (AccountData) obj;
                        MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder();
                        requestBodyBuilder.setType(MultipartBody.FORM);
                        requestBodyBuilder.addFormDataPart("os_type", accountData.getOsType());
                        requestBodyBuilder.addFormDataPart("device_id", accountData.getDeviceId());
                        requestBodyBuilder.addFormDataPart("module", "members");
                        requestBodyBuilder.addFormDataPart("action", "getKnowFrom");
                        requestBodyBuilder.addFormDataPart("ver", "1");
                        MultipartBody requestBody = requestBodyBuilder.build();
                        return MemberRepositoryImpl.this.memberRemoteDataSource.api.getKnowFrom(requestBody);
                    }
                });
    }

    /**
     * Overwrites the searchHistory key with an empty string instead of removing it. apply()
     * updates the in-memory preferences at once and writes to disk in the background, so the
     * caller is not blocked.
     */
    @Override
    public void clearLoginCache() {
        memberLocalDataSource.sharedPreferences.edit().putString("searchHistory", "").apply();
    }

    /**
     * Same pattern as clearLoginCache, but for the searchCondition key.
     */
    @Override
    public void clearUserCache() {
        memberLocalDataSource.sharedPreferences.edit().putString("searchCondition", "").apply();
    }

    /**
     * Single.create defers the work. Nothing is cleared until the returned Single is subscribed,
     * and the work runs on whatever scheduler the subscriber chooses.
     */
    @Override
    public Single<Boolean> clearAccount() {
        return Single.create(new ClearAccountSource(memberLocalDataSource));
    }

    /**
     * Stored under IS_SHOW_RESUME_GUIDE with apply(), which returns before the disk write
     * finishes.
     */
    @Override
    public void setShowResumeGuide(boolean isShow) {
        memberLocalDataSource.sharedPreferences.edit().putBoolean("IS_SHOW_RESUME_GUIDE", isShow).apply();
    }

    /**
     * As with clearAccount, the read happens only on subscription, on the subscriber's scheduler.
     */
    @Override
    public Single<PushSettingsData> getPushSettings() {
        return Single.create(new ReadPushSettingsSource(memberLocalDataSource));
    }

    @Override
    public Single<Boolean> isShowResumeGuide() {
        return Single.create(new ReadResumeGuideSource(memberLocalDataSource));
    }

    /**
     * Returns whether the app may post notifications. On API 24 and later,
     * NotificationManagerCompat answers directly. Below that, the AppOps mode for the notification
     * op is looked up by reflection. enabled starts false and is set to true only by one of those
     * paths.
     */
    @Override
    public boolean getAppNotificationStatus() {
        Context context = deviceInfo.context;
        androidx.core.app.NotificationManagerCompat notificationManagerCompat = androidx.core.app.NotificationManagerCompat.from(context);
        int sdkInt = Build.VERSION.SDK_INT;
        boolean enabled = false;
        if (sdkInt >= 24) {
            enabled = notificationManagerCompat.areNotificationsEnabled();
        } else {
            // Before API 24 the notification op is read from AppOpsManager by reflection.
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            String packageName = context.getApplicationContext().getPackageName();
            int uid = applicationInfo.uid;
            try {
                // Class.forName on AppOpsManager's own name yields that same class. The op
                // constant is a static field, so the argument passed to get() is ignored.
                Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
                // Any mode other than AppOpsManager.MODE_ALLOWED reports notifications as disabled.
                if (((Integer) appOpsClass.getMethod("checkOpNoThrow", int.class, int.class, String.class)
                        .invoke(appOpsManager,
                        Integer.valueOf(((Integer) appOpsClass.getDeclaredField("OP_POST_NOTIFICATION").get(Integer.class))
                        .intValue()), Integer.valueOf(uid), packageName)).intValue() != AppOpsManager.MODE_ALLOWED) {
                    // enabled is still false here, so a mode such as MODE_IGNORED or MODE_ERRORED
                    // yields false.
                    return enabled;
                }
            } catch (ClassNotFoundException | NoSuchMethodException | NoSuchFieldException | InvocationTargetException | IllegalAccessException | RuntimeException e) {
                // The check is unavailable; notifications are treated as enabled.
            }
            // This line is reached only when the mode was MODE_ALLOWED or the reflective lookup threw.
            enabled = true;
        }
        return enabled;
    }

    /**
     * Makes no server call. It copies default resume id and name, name, email, mobile and photo
     * url from the given CheckVersion into the loaded account and emits the Boolean that
     * saveAccount produces. Every other field of the loaded account, such as the login key, is
     * handed to saveAccount as it was loaded.
     */
    @Override
    public Single<Boolean> isAppVersionValid(final CheckVersion checkVersion) {
        return memberLocalDataSource.loadAccount()
                .flatMap(new io.reactivex.functions.Function() {
                    @Override
                    public final Object apply(Object obj) {
                        AccountData accountData = (AccountData) obj;
                        timber.log.Timber.d("accountData " + accountData, new Object[0]);
                        accountData.setDefaultResumeId(checkVersion.getDefaultResumeId());
                        accountData.setDefaultResumeName(checkVersion.getDefaultResumeName());
                        accountData.setName(checkVersion.getName());
                        accountData.setEmail(checkVersion.getEmail());
                        accountData.setMobile(checkVersion.getMobile());
                        accountData.setPhotoUrl(checkVersion.getPhotoUrl());
                        timber.log.Timber.d("updateUserInfo " + accountData, new Object[0]);
                        return memberLocalDataSource.saveAccount(accountData);
                    }
                });
    }

    /**
     * Starts a password registration. The shared pending data is cleared first so that ids left by
     * an earlier third-party login cannot change the source checkPhoneVerification picks; a
     * leftover Facebook id, for example, would tag the result FACEBOOK. Account, password and
     * email are kept there for getLoginInfo and for the verification request.
     */
    @Override
    public Single<Response<Register>> register(final RegisterData registerData) {
        pendingPhoneVerification.clearWholeAttribute();
        pendingPhoneVerification.setAccount(registerData.getAccount());
        pendingPhoneVerification.setPassword(registerData.getPassword());
        pendingPhoneVerification.setEmail(registerData.getEmail());
        return memberLocalDataSource.loadAccount()
                .flatMap(new io.reactivex.functions.Function() {
                    @Override
                    public final Object apply(Object obj) {
                        // The loaded account is not read; loading only defers the work to
                        // subscription. The device id is taken from deviceInfo at that point and
                        // overwrites whatever device id the caller put in registerData.
                        registerData.setDevice_id(MemberRepositoryImpl.this.deviceInfo.getAndroidId());
                        MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder();
                        requestBodyBuilder.setType(MultipartBody.FORM);
                        requestBodyBuilder.addFormDataPart("device_id", registerData.getDevice_id());
                        requestBodyBuilder.addFormDataPart("account", registerData.getAccount());
                        requestBodyBuilder.addFormDataPart("password", registerData.getPassword());
                        requestBodyBuilder.addFormDataPart("email", registerData.getEmail());
                        requestBodyBuilder.addFormDataPart("os_type", registerData.getOs_type());
                        requestBodyBuilder.addFormDataPart("know_from", registerData.getKnowFrom());
                        requestBodyBuilder.addFormDataPart("module", "members");
                        requestBodyBuilder.addFormDataPart("action", "registration");
                        requestBodyBuilder.addFormDataPart("ver", "1");
                        MultipartBody requestBody = requestBodyBuilder.build();
                        return memberRemoteDataSource.api.registration(requestBody);
                    }
                });
    }

    /**
     * Device and app-version fields are filled at call time. The push token is read from the
     * stored account only on subscription, so a token saved in between is the one sent.
     */
    @Override
    public Single<Response<Login>> login(final LoginData loginData) {
        loginData.setDeviceId(deviceInfo.getAndroidId());
        loginData.setDeviceModel(deviceInfo.getDeviceDescription());
        loginData.setOsVersion(deviceInfo.getOsVersion());
        loginData.setAppVersionName(deviceInfo.getVersionName());
        loginData.setAppVersionCode(deviceInfo.getVersionCode());
        return memberLocalDataSource.loadAccount()
                .flatMap(new io.reactivex.functions.Function() {
                    @Override
                    public final Object apply(Object obj) {
                        AccountData accountData = (AccountData) obj;
                        loginData.setBrocastId(accountData.getFcmToken());
                        return memberRemoteDataSource.login(loginData);
                    }
                });
    }

    /**
     * Signs in with the account and password held in pending data. register fills both, while
     * requestVerificationCharacter sets only the account. The call must come before a successful
     * isLoginValid clears that data.
     */
    @Override
    public Single<Response<Login>> getLoginInfo() {
        // A fresh LoginData is built on every call, so nothing from an earlier login call carries
        // over except what pending data holds.
        final LoginData loginData = new LoginData();
        loginData.setAccount(pendingPhoneVerification.getAccount());
        loginData.setPassword(pendingPhoneVerification.getPassword());
        loginData.setDeviceId(deviceInfo.getAndroidId());
        loginData.setDeviceModel(deviceInfo.getDeviceDescription());
        loginData.setOsVersion(deviceInfo.getOsVersion());
        loginData.setAppVersionName(deviceInfo.getVersionName());
        loginData.setAppVersionCode(deviceInfo.getVersionCode());
        timber.log.Timber.d("login with account " + loginData.getAccount(), new Object[0]);
        return memberLocalDataSource.loadAccount()
                .flatMap(new io.reactivex.functions.Function() {
                    @Override
                    public final Object apply(Object obj) {
                        AccountData accountData = (AccountData) obj;
                        loginData.setBrocastId(accountData.getFcmToken());
                        return memberRemoteDataSource.login(loginData);
                    }
                });
    }

    /**
     * Sends logout with the full session and device description. imei is the only field not filled
     * here, so it is whatever the caller set on checkAppVersionData. The caller's object is
     * modified in place and keeps these values afterwards.
     */
    @Override
    public Single<Response<BaseResponse>> logout(final CheckAppVersionData checkAppVersionData) {
        return memberLocalDataSource.loadAccount()
                .flatMap(new io.reactivex.functions.Function() {
                    @Override
                    public final Object apply(Object obj) {
                        AccountData accountData = (AccountData) obj;
                        checkAppVersionData.setMId(accountData.getMId());
                        checkAppVersionData.setOsType(accountData.getOsType());
                        checkAppVersionData.setLoginKey(accountData.getLoginKey());
                        // device_id comes from deviceInfo, not from the stored account, while
                        // member id, os type, login key and push token come from the stored
                        // account.
                        checkAppVersionData.setDeviceId(MemberRepositoryImpl.this.deviceInfo.getAndroidId());
                        checkAppVersionData.setBrocastId(accountData.getFcmToken());
                        checkAppVersionData.setDeviceModel(MemberRepositoryImpl.this.deviceInfo.getDeviceDescription());
                        checkAppVersionData.setDeviceVersion(MemberRepositoryImpl.this.deviceInfo.getOsVersion());
                        checkAppVersionData.setAppVersion(MemberRepositoryImpl.this.deviceInfo.getVersionName());
                        checkAppVersionData.setAppVerionCode(MemberRepositoryImpl.this.deviceInfo.getVersionCode());
                        MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder();
                        requestBodyBuilder.setType(MultipartBody.FORM);
                        requestBodyBuilder.addFormDataPart("m_id", checkAppVersionData.getMId());
                        requestBodyBuilder.addFormDataPart("os_type", checkAppVersionData.getOsType());
                        requestBodyBuilder.addFormDataPart("login_key", checkAppVersionData.getLoginKey());
                        requestBodyBuilder.addFormDataPart("device_id", checkAppVersionData.getDeviceId());
                        requestBodyBuilder.addFormDataPart("imei", checkAppVersionData.getImei());
                        requestBodyBuilder.addFormDataPart("push_token", checkAppVersionData.getBrocastId());
                        requestBodyBuilder.addFormDataPart("device_model", checkAppVersionData.getDeviceModel());
                        requestBodyBuilder.addFormDataPart("device_version", checkAppVersionData.getDeviceVersion());
                        requestBodyBuilder.addFormDataPart("app_version", checkAppVersionData.getAppVersion());
                        requestBodyBuilder.addFormDataPart("app_vercode", checkAppVersionData.getAppVerionCode());
                        requestBodyBuilder.addFormDataPart("module", "members");
                        requestBodyBuilder.addFormDataPart("action", "logout");
                        requestBodyBuilder.addFormDataPart("ver", "1");
                        MultipartBody requestBody = requestBodyBuilder.build();
                        return memberRemoteDataSource.api.logout(requestBody);
                    }
                });
    }

    /**
     * Fills the session into the caller's object, then sends old, new and confirmation passwords
     * exactly as given. No comparison of new and confirmation happens here, so that check rests
     * with the server or the caller.
     */
    @Override
    public Single<Response<ChangePasswordResponse>> changePassword(final ChangePasswordData changePasswordData) {
        return memberLocalDataSource.loadAccount()
                .flatMap(new io.reactivex.functions.Function() {
                    @Override
                    public final Object apply(Object obj) {
                        AccountData accountData = (AccountData) obj;
                        changePasswordData.setM_id(accountData.getMId());
                        changePasswordData.setOs_type(accountData.getOsType());
                        changePasswordData.setLogin_key(accountData.getLoginKey());
                        // Unlike logout, device_id here is the one saved in the stored account.
                        changePasswordData.setDevice_id(accountData.getDeviceId());
                        MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder();
                        requestBodyBuilder.setType(MultipartBody.FORM);
                        requestBodyBuilder.addFormDataPart("m_id", changePasswordData.getM_id());
                        requestBodyBuilder.addFormDataPart("os_type", changePasswordData.getOs_type());
                        requestBodyBuilder.addFormDataPart("login_key", changePasswordData.getLogin_key());
                        requestBodyBuilder.addFormDataPart("device_id", changePasswordData.getDevice_id());
                        requestBodyBuilder.addFormDataPart("old_password", changePasswordData.getOld_password());
                        requestBodyBuilder.addFormDataPart("new_password", changePasswordData.getNew_password());
                        requestBodyBuilder.addFormDataPart("confirm_password", changePasswordData.getConfirm_password());
                        requestBodyBuilder.addFormDataPart("module", "members");
                        requestBodyBuilder.addFormDataPart("action", "changePassword");
                        requestBodyBuilder.addFormDataPart("ver", "1");
                        MultipartBody requestBody = requestBodyBuilder.build();
                        return memberRemoteDataSource.api.changePassword(requestBody);
                    }
                });
    }

    /**
     * Writes one boolean preference under key str on the io scheduler and returns at once. The
     * Disposable is dropped, so the write cannot be cancelled and the caller learns of neither
     * success nor failure. The result goes to IgnoredAccountConsumer.INSTANCE and any error to
     * PreferenceErrorLogConsumer.INSTANCE.
     */
    @Override
    public void savePushSetting(String str, boolean z) {
        timber.log.Timber.d("save log " + str + "  " + z, new Object[0]);
        Single.create(new WriteBooleanPreferenceSource(memberLocalDataSource, str, z)).subscribeOn(Schedulers.io()).subscribe(IgnoredAccountConsumer.INSTANCE, PreferenceErrorLogConsumer.INSTANCE);
    }

    /**
     * Builds a new AccountData from the login response and saves it, emitting saveAccount's
     * Boolean. Because the object is built from scratch rather than loaded, only the fields set
     * below carry values from this method.
     */
    @Override
    public Single<Boolean> isLoginValid(final Login login) {
        AccountData accountData = new AccountData();
        accountData.setAccount(login.getAccount());
        accountData.setRememberMe(login.isRememberMe());
        accountData.setLogin(login.isLogin());
        // Fixed to android. Later requests read it back through getOsType() and send it as
        // os_type.
        accountData.setOsType("android");
        accountData.setMId(login.getMId());
        // The device id saved here is this device's Android id, which getAccountBannerTop,
        // getWhereSetData, changePassword, bindApple and loginByApple later send from the stored
        // account.
        accountData.setDeviceId(deviceInfo.getAndroidId());
        accountData.setLoginKey(login.getLoginKey());
        accountData.setName(login.getName());
        accountData.setEmail(login.getEmail());
        accountData.setMobile(login.getMobile());
        accountData.setLocation(login.getLocation());
        accountData.setPhotoUrl(login.getPhotoUrl());
        accountData.setDefaultResumeId(login.getDefaultResumeId());
        accountData.setDefaultResumeName(login.getDefaultResumeName());
        accountData.setPhotoUrl(login.getPhotoUrl());
        // The response's job-match flag is saved as the match-letter setting; the other four flags
        // map to settings of matching names.
        accountData.getPushSettings().setMatchLetterNotificationOn(login.getPushSettings().isJobMatchNotificationOn());
        accountData.getPushSettings().setResumeReadNotificationOn(login.getPushSettings().isResumeReadNotificationOn());
        accountData.getPushSettings().setCompanyEmailNotificationOn(login.getPushSettings().isCompanyEmailNotificationOn());
        accountData.getPushSettings().setOnlineChatNotificationOn(login.getPushSettings().isOnlineChatNotificationOn());
        accountData.getPushSettings().setSystemNotificationOn(login.getPushSettings().isSystemNotificationOn());
        // ClearAttributeOnTrue clears pendingPhoneVerification only when the save emits true. A
        // false result or an error leaves the pending data in place, so a retried verification or
        // getLoginInfo can still use it.
        return memberLocalDataSource.saveAccount(accountData)
                .doOnSuccess(ClearAttributeOnTrue.INSTANCE);
    }

    /**
     * Emits whatever ResumeIdEmitter produces from this repository, the loaded account and str.
     * Nothing is read from the account in this method itself.
     */
    @Override
    public Single<String> fetchLoginKey(final String str) {
        return memberLocalDataSource.loadAccount()
                .flatMap(new io.reactivex.functions.Function() {
                    @Override
                    public final Object apply(Object obj) {
                        final AccountData accountData = (AccountData) obj;
                        return Single.create(new ResumeIdEmitter(MemberRepositoryImpl.this, accountData, str));
                    }
                });
    }

    /**
     * Turns one push toggle into a pushChange request. push_status is 1 when isCheck() is true and
     * 2 otherwise. push_type is translated from the app's name for the setting to the server's
     * name.
     */
    @Override
    public Single<Response<BaseResponse>> changePushSettings(final PushChangeData pushChangeData) {
        return memberLocalDataSource.loadAccount()
                .flatMap(new io.reactivex.functions.Function() {
                    @Override
                    public final Object apply(Object obj) {
                        AccountData accountData = (AccountData) obj;
                        pushChangeData.setM_id(accountData.getMId());
                        pushChangeData.setOs_type(accountData.getOsType());
                        pushChangeData.setLogin_key(accountData.getLoginKey());
                        pushChangeData.setDevice_id(MemberRepositoryImpl.this.deviceInfo.getAndroidId());
                        pushChangeData.setPush_token(accountData.getFcmToken());
                        pushChangeData.setPush_status(pushChangeData.isCheck() ? "1" : "2");
                        MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder();
                        requestBodyBuilder.setType(MultipartBody.FORM);
                        requestBodyBuilder.addFormDataPart("m_id", pushChangeData.getM_id());
                        requestBodyBuilder.addFormDataPart("os_type", pushChangeData.getOs_type());
                        requestBodyBuilder.addFormDataPart("login_key", pushChangeData.getLogin_key());
                        requestBodyBuilder.addFormDataPart("device_id", pushChangeData.getDevice_id());
                        requestBodyBuilder.addFormDataPart("push_token", pushChangeData.getPush_token());
                        requestBodyBuilder.addFormDataPart("push_status", pushChangeData.getPush_status());
                        // The app's push type names differ from the server's.
                        String pushType = pushChangeData.getPush_type();
                        String serverPushType = "system";
                        // A String switch throws NullPointerException on a null push type, and
                        // flatMap delivers it as the Single's error. Matching is case-sensitive:
                        // companyEmail becomes letter_send and OnlineChat becomes talk_reply, but
                        // onlineChat falls to default.
                        switch (pushType) {
                            case "system":
                                break;
                            case "resumeRead":
                                serverPushType = "resume_read";
                                break;
                            case "companyEmail":
                                serverPushType = "letter_send";
                                break;
                            case "matchLetter":
                                serverPushType = "job_match";
                                break;
                            case "OnlineChat":
                                serverPushType = "talk_reply";
                                break;
                            default:
                                // An unknown name does not fail the request; it is sent with an
                                // empty push_type.
                                serverPushType = "";
                                break;
                        }
                        requestBodyBuilder.addFormDataPart("push_type", serverPushType);
                        requestBodyBuilder.addFormDataPart("module", "members");
                        requestBodyBuilder.addFormDataPart("action", "pushChange");
                        requestBodyBuilder.addFormDataPart("ver", "1");
                        MultipartBody requestBody = requestBodyBuilder.build();
                        return memberRemoteDataSource.api.pushChange(requestBody);
                    }
                });
    }

    /**
     * Emits whatever LoginKeyEmitter produces from this repository and the loaded account.
     */
    @Override
    public Single<String> fetchSessionKey() {
        return memberLocalDataSource.loadAccount()
                .flatMap(new io.reactivex.functions.Function() {
                    @Override
                    public final Object apply(final Object obj) {
                        final AccountData accountData = (AccountData) obj;
                        return Single.create(new LoginKeyEmitter(MemberRepositoryImpl.this, accountData));
                    }
                });
    }

    /**
     * Starts Facebook sign-in. Pending data is reset, then filled with the Facebook id, name,
     * email, age range and Android id. bindFacebook and checkPhoneVerification read these later,
     * and a non-empty Facebook id there makes the source FACEBOOK.
     */
    @Override
    public Single<Response<ThirdPartLogin>> loginByFacebook(final FacebookLoginInfo facebookLoginInfo) {
        pendingPhoneVerification.clearWholeAttribute();
        pendingPhoneVerification.setFacebookId(facebookLoginInfo.getId());
        pendingPhoneVerification.setDeviceId(deviceInfo.getAndroidId());
        pendingPhoneVerification.setName(facebookLoginInfo.getName());
        pendingPhoneVerification.setEmail(facebookLoginInfo.getEmail());
        pendingPhoneVerification.setAge(facebookLoginInfo.getAge_range());
        final ThirdPartLoginData thirdPartLoginData = new ThirdPartLoginData(null, null, facebookLoginInfo.getId(), 3, null);
        return memberLocalDataSource.loadAccount()
                .flatMap(new io.reactivex.functions.Function() {
                    @Override
                    public final Object apply(Object obj) {
                        AccountData accountData = (AccountData) obj;
                        // Only os type, device id and fb_id reach the server here; name, email and
                        // age wait in pending data for the bind or verification step.
                        thirdPartLoginData.setDeviceId(MemberRepositoryImpl.this.deviceInfo.getAndroidId());
                        thirdPartLoginData.setOsType(accountData.getOsType());
                        MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder();
                        requestBodyBuilder.setType(MultipartBody.FORM);
                        requestBodyBuilder.addFormDataPart("os_type", thirdPartLoginData.getOsType());
                        requestBodyBuilder.addFormDataPart("device_id", thirdPartLoginData.getDeviceId());
                        requestBodyBuilder.addFormDataPart("fb_id", thirdPartLoginData.getId());
                        requestBodyBuilder.addFormDataPart("module", "members");
                        requestBodyBuilder.addFormDataPart("action", "facebookLogin");
                        requestBodyBuilder.addFormDataPart("ver", "1");
                        MultipartBody requestBody = requestBodyBuilder.build();
                        return memberRemoteDataSource.api.facebookLogin(requestBody);
                    }
                });
    }

    /**
     * Starts Google sign-in, mirroring loginByFacebook. The photo url is kept as the profile url,
     * which bindGoogle and checkPhoneVerification later send as google_photo. A non-empty Google
     * id makes the source GOOGLE unless a Facebook id is also pending.
     */
    @Override
    public Single<Response<ThirdPartLogin>> loginByGoogle(final GoogleLoginInfo googleLoginInfo) {
        pendingPhoneVerification.clearWholeAttribute();
        pendingPhoneVerification.setGoogleId(googleLoginInfo.getId());
        pendingPhoneVerification.setDeviceId(deviceInfo.getAndroidId());
        pendingPhoneVerification.setName(googleLoginInfo.getName());
        pendingPhoneVerification.setEmail(googleLoginInfo.getEmail());
        pendingPhoneVerification.setProfileUrl(googleLoginInfo.getPhotoUrl());
        final ThirdPartLoginData thirdPartLoginData = new ThirdPartLoginData(null, null, googleLoginInfo.getId(), 3, null);
        return memberLocalDataSource.loadAccount()
                .flatMap(new io.reactivex.functions.Function() {
                    @Override
                    public final Object apply(Object obj) {
                        AccountData accountData = (AccountData) obj;
                        thirdPartLoginData.setDeviceId(MemberRepositoryImpl.this.deviceInfo.getAndroidId());
                        thirdPartLoginData.setOsType(accountData.getOsType());
                        MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder();
                        requestBodyBuilder.setType(MultipartBody.FORM);
                        requestBodyBuilder.addFormDataPart("os_type", thirdPartLoginData.getOsType());
                        requestBodyBuilder.addFormDataPart("device_id", thirdPartLoginData.getDeviceId());
                        requestBodyBuilder.addFormDataPart("google_id", thirdPartLoginData.getId());
                        requestBodyBuilder.addFormDataPart("module", "members");
                        requestBodyBuilder.addFormDataPart("action", "googleLogin");
                        requestBodyBuilder.addFormDataPart("ver", "1");
                        MultipartBody requestBody = requestBodyBuilder.build();
                        return memberRemoteDataSource.api.googleLogin(requestBody);
                    }
                });
    }

    /**
     * Links an existing account to the pending Facebook id. Id, email, name and age are copied
     * from pending data at call time, so loginByFacebook must run first; otherwise these fields
     * carry whatever pending data holds. The caller supplies the identification card number and
     * password, which are sent as account and password.
     */
    @Override
    public Single<Response<ThirdPartBind>> bindFacebook(final BindFacebookData bindFacebookData) {
        bindFacebookData.setId(pendingPhoneVerification.getFacebookId());
        bindFacebookData.setEmail(pendingPhoneVerification.getEmail());
        bindFacebookData.setName(pendingPhoneVerification.getName());
        bindFacebookData.setAge(pendingPhoneVerification.getAge());
        return memberLocalDataSource.loadAccount()
                .flatMap(new io.reactivex.functions.Function() {
                    @Override
                    public final Object apply(Object obj) {
                        AccountData accountData = (AccountData) obj;
                        bindFacebookData.setOsType(accountData.getOsType());
                        bindFacebookData.setDeviceId(MemberRepositoryImpl.this.deviceInfo.getAndroidId());
                        MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder();
                        requestBodyBuilder.setType(MultipartBody.FORM);
                        requestBodyBuilder.addFormDataPart("os_type", bindFacebookData.getOsType());
                        requestBodyBuilder.addFormDataPart("device_id", bindFacebookData.getDeviceId());
                        requestBodyBuilder.addFormDataPart("fb_id", bindFacebookData.getId());
                        requestBodyBuilder.addFormDataPart("email", bindFacebookData.getEmail());
                        requestBodyBuilder.addFormDataPart("name", bindFacebookData.getName());
                        requestBodyBuilder.addFormDataPart("age_range_min", bindFacebookData.getAge());
                        requestBodyBuilder.addFormDataPart("account", bindFacebookData.getIdentificationCardNumber());
                        requestBodyBuilder.addFormDataPart("password", bindFacebookData.getPassword());
                        requestBodyBuilder.addFormDataPart("module", "members");
                        requestBodyBuilder.addFormDataPart("action", "facebookLoginBind");
                        requestBodyBuilder.addFormDataPart("ver", "1");
                        MultipartBody requestBody = requestBodyBuilder.build();
                        return memberRemoteDataSource.api.bindFacebook(requestBody);
                    }
                });
    }

    /**
     * Links an existing account to the pending Google id. Id, email, name and profile url are
     * copied from pending data at call time, so loginByGoogle must run first. The caller's
     * identification card number and password are sent as account and password.
     */
    @Override
    public Single<Response<ThirdPartBind>> bindGoogle(final BindGoogleData bindGoogleData) {
        bindGoogleData.setId(pendingPhoneVerification.getGoogleId());
        bindGoogleData.setEmail(pendingPhoneVerification.getEmail());
        bindGoogleData.setName(pendingPhoneVerification.getName());
        bindGoogleData.setProfileUrl(pendingPhoneVerification.getProfileUrl());
        return memberLocalDataSource.loadAccount()
                .flatMap(new io.reactivex.functions.Function() {
                    @Override
                    public final Object apply(Object obj) {
                        AccountData accountData = (AccountData) obj;
                        bindGoogleData.setOsType(accountData.getOsType());
                        bindGoogleData.setDeviceId(MemberRepositoryImpl.this.deviceInfo.getAndroidId());
                        MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder();
                        requestBodyBuilder.setType(MultipartBody.FORM);
                        requestBodyBuilder.addFormDataPart("os_type", bindGoogleData.getOsType());
                        requestBodyBuilder.addFormDataPart("device_id", bindGoogleData.getDeviceId());
                        requestBodyBuilder.addFormDataPart("google_id", bindGoogleData.getId());
                        requestBodyBuilder.addFormDataPart("email", bindGoogleData.getEmail());
                        requestBodyBuilder.addFormDataPart("name", bindGoogleData.getName());
                        requestBodyBuilder.addFormDataPart("google_photo", bindGoogleData.getProfileUrl());
                        requestBodyBuilder.addFormDataPart("account", bindGoogleData.getIdentificationCardNumber());
                        requestBodyBuilder.addFormDataPart("password", bindGoogleData.getPassword());
                        requestBodyBuilder.addFormDataPart("module", "members");
                        requestBodyBuilder.addFormDataPart("action", "googleLoginBind");
                        requestBodyBuilder.addFormDataPart("ver", "1");
                        MultipartBody requestBody = requestBodyBuilder.build();
                        return memberRemoteDataSource.api.bindGoogle(requestBody);
                    }
                });
    }

    /**
     * Links an account to an Apple id given by the caller rather than taken from pending data. The
     * id is also stored in pending data, so a following checkPhoneVerification sends apple_id and
     * reports APPLE, unless a Facebook or Google id is pending too.
     */
    @Override
    public Single<Response<ThirdPartBind>> bindApple(final BindAppleData bindAppleData) {
        pendingPhoneVerification.setApple_id(bindAppleData.getUser_id());
        return memberLocalDataSource.loadAccount()
                .flatMap(new io.reactivex.functions.Function() {
                    @Override
                    public final Object apply(Object obj) {
                        AccountData accountData = (AccountData) obj;
                        bindAppleData.setOsType(accountData.getOsType());
                        // Device id here comes from the stored account, not from deviceInfo.
                        bindAppleData.setDeviceId(accountData.getDeviceId());
                        MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder();
                        requestBodyBuilder.setType(MultipartBody.FORM);
                        requestBodyBuilder.addFormDataPart("module", "members");
                        requestBodyBuilder.addFormDataPart("action", "appleLoginBind");
                        requestBodyBuilder.addFormDataPart("os_type", bindAppleData.getOsType());
                        requestBodyBuilder.addFormDataPart("device_id", bindAppleData.getDeviceId());
                        requestBodyBuilder.addFormDataPart("apple_id", bindAppleData.getUser_id());
                        requestBodyBuilder.addFormDataPart("account", bindAppleData.getAccount());
                        requestBodyBuilder.addFormDataPart("ver", "1");
                        requestBodyBuilder.addFormDataPart("password", bindAppleData.getPassword());
                        requestBodyBuilder.addFormDataPart("ver", "1");
                        MultipartBody requestBody = requestBodyBuilder.build();
                        return memberRemoteDataSource.api.bindApple(requestBody);
                    }
                });
    }

    /**
     * Starts Apple sign-in. Pending data is reset and keeps only name, email and device id; no
     * Apple id is stored, so it must come later from bindApple or sendPhoneVerification. The
     * sign-in token and code are sent as id_token and code.
     */
    @Override
    public Single<Response<ThirdPartAppleLogin>> loginByApple(final AppleLoginInfo appleLoginInfo) {
        pendingPhoneVerification.clearWholeAttribute();
        pendingPhoneVerification.setName(appleLoginInfo.getName());
        pendingPhoneVerification.setEmail(appleLoginInfo.getEmail());
        pendingPhoneVerification.setDeviceId(deviceInfo.getAndroidId());
        final AppleLoginData appleLoginData = new AppleLoginData(null, null, appleLoginInfo.getToken(), appleLoginInfo.getCode(), appleLoginInfo.getName(), appleLoginInfo.getEmail(), 3, null);
        return memberLocalDataSource.loadAccount()
                .flatMap(new io.reactivex.functions.Function() {
                    @Override
                    public final Object apply(Object obj) {
                        AccountData accountData = (AccountData) obj;
                        // Both device id and os type come from the stored account.
                        appleLoginData.setDeviceId(accountData.getDeviceId());
                        appleLoginData.setOsType(accountData.getOsType());
                        MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder();
                        requestBodyBuilder.setType(MultipartBody.FORM);
                        requestBodyBuilder.addFormDataPart("os_type", appleLoginData.getOsType());
                        requestBodyBuilder.addFormDataPart("device_id", appleLoginData.getDeviceId());
                        requestBodyBuilder.addFormDataPart("code", appleLoginData.getCode());
                        requestBodyBuilder.addFormDataPart("id_token", appleLoginData.getId_token());
                        requestBodyBuilder.addFormDataPart("name", appleLoginData.getName());
                        requestBodyBuilder.addFormDataPart("email", appleLoginData.getEmail());
                        requestBodyBuilder.addFormDataPart("module", "members");
                        requestBodyBuilder.addFormDataPart("action", "appleLogin");
                        requestBodyBuilder.addFormDataPart("ver", "1");
                        MultipartBody requestBody = requestBodyBuilder.build();
                        return memberRemoteDataSource.api.appleLogin(requestBody);
                    }
                });
    }

    /**
     * Checks the code typed for the pending registration or sign-in. The registration source is
     * chosen from pending ids before the request, in order: Facebook, then Google, then Apple,
     * else NORMAL. With Facebook id empty, Google id null and Apple id "null", for example, the
     * source is NORMAL. PhoneVerificationMapper later puts that source on the reply body.
     */
    @Override
    public Single<Response<IsPhoneVerification>> checkPhoneVerification(String str) {
        timber.log.Timber.d("PhoneVerificationData    " + pendingPhoneVerification.getOsType(), new Object[0]);
        timber.log.Timber.d("PhoneVerificationData    " + pendingPhoneVerification.getDeviceId(), new Object[0]);
        timber.log.Timber.d("PhoneVerificationData    " + pendingPhoneVerification.getPhoneNumber(), new Object[0]);
        timber.log.Timber.d("PhoneVerificationData    " + pendingPhoneVerification.getVerificationCode(), new Object[0]);
        timber.log.Timber.d("PhoneVerificationData    " + pendingPhoneVerification.getFacebookId(), new Object[0]);
        timber.log.Timber.d("PhoneVerificationData    " + pendingPhoneVerification.getGoogleId(), new Object[0]);
        timber.log.Timber.d("PhoneVerificationData    " + pendingPhoneVerification.getApple_id(), new Object[0]);
        timber.log.Timber.d("PhoneVerificationData    " + pendingPhoneVerification.getEmail(), new Object[0]);
        timber.log.Timber.d("PhoneVerificationData    " + pendingPhoneVerification.getName(), new Object[0]);
        timber.log.Timber.d("PhoneVerificationData    " + pendingPhoneVerification.getAge(), new Object[0]);
        timber.log.Timber.d("PhoneVerificationData    " + pendingPhoneVerification.getProfileUrl(), new Object[0]);
        // The registration source follows the third-party id that was collected.
        RegistSource registSource;
        String facebookId = pendingPhoneVerification.getFacebookId();
        if (facebookId != null && facebookId.length() != 0) {
            registSource = RegistSource.FACEBOOK;
        } else {
            String googleId = pendingPhoneVerification.getGoogleId();
            if (googleId != null && googleId.length() != 0) {
                registSource = RegistSource.GOOGLE;
            } else {
                String appleId = pendingPhoneVerification.getApple_id();
                // The text "null" counts as no Apple id, the same as null or empty.
                registSource = appleId != null && appleId.length() != 0 && !"null".equals(appleId) ? RegistSource.APPLE
                        : RegistSource.NORMAL;
            }
        }
        // Stored before cloning so the clone carries the code.
        pendingPhoneVerification.setVerificationCode(str);
        // The request fields are read from this clone, and os type and device id are set on the
        // clone only, not on the shared pending data.
        final IsPhoneVerificationData isPhoneVerificationData = pendingPhoneVerification.clone();
        timber.log.Timber.d("isPhoneVerificationDataPost " + isPhoneVerificationData, new Object[0]);
        return memberLocalDataSource.loadAccount()
                .flatMap(new io.reactivex.functions.Function() {
                    @Override
                    public final Object apply(Object obj) {
                        AccountData accountData = (AccountData) obj;
                        isPhoneVerificationData.setOsType(accountData.getOsType());
                        isPhoneVerificationData.setDeviceId(MemberRepositoryImpl.this.deviceInfo.getAndroidId());
                        MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder();
                        requestBodyBuilder.setType(MultipartBody.FORM);
                        requestBodyBuilder.addFormDataPart("os_type", isPhoneVerificationData.getOsType());
                        requestBodyBuilder.addFormDataPart("device_id", isPhoneVerificationData.getDeviceId());
                        requestBodyBuilder.addFormDataPart("mobile", isPhoneVerificationData.getPhoneNumber());
                        requestBodyBuilder.addFormDataPart("verify_code", isPhoneVerificationData.getVerificationCode());
                        requestBodyBuilder.addFormDataPart("email", isPhoneVerificationData.getEmail());
                        requestBodyBuilder.addFormDataPart("name", isPhoneVerificationData.getName());
                        requestBodyBuilder.addFormDataPart("age_range_min", isPhoneVerificationData.getAge());
                        requestBodyBuilder.addFormDataPart("google_photo", isPhoneVerificationData.getProfileUrl());
                        requestBodyBuilder.addFormDataPart("module", "members");
                        requestBodyBuilder.addFormDataPart("action", "checkVerifyCode");
                        requestBodyBuilder.addFormDataPart("ver", "2");
                        requestBodyBuilder.addFormDataPart("account", isPhoneVerificationData.getAccount());
                        // Each third-party id is added only when non-empty, so a plain password
                        // registration sends none of them.
                        String facebookId = isPhoneVerificationData.getFacebookId();
                        if (facebookId != null && facebookId.length() != 0) {
                            requestBodyBuilder.addFormDataPart("fb_id", isPhoneVerificationData.getFacebookId());
                        }
                        String googleId = isPhoneVerificationData.getGoogleId();
                        if (googleId != null && googleId.length() != 0) {
                            requestBodyBuilder.addFormDataPart("google_id", isPhoneVerificationData.getGoogleId());
                        }
                        String appleId = isPhoneVerificationData.getApple_id();
                        // With Apple id "null", the text is rewritten to empty and an empty
                        // apple_id field is still sent. A null or empty Apple id sends no apple_id
                        // field at all.
                        if (appleId != null && appleId.length() != 0) {
                            // A missing Apple id may arrive as the text "null".
                            if ("null".equals(isPhoneVerificationData.getApple_id())) {
                                isPhoneVerificationData.setApple_id("");
                            }
                            requestBodyBuilder.addFormDataPart("apple_id", isPhoneVerificationData.getApple_id());
                        }
                        MultipartBody requestBody = requestBodyBuilder.build();
                        return memberRemoteDataSource.api.checkVerifyCode(requestBody);
                    }
                })
                .map(new PhoneVerificationMapper(registSource));
    }

    /**
     * Checks an account name with the server and keeps it in pending data, where
     * checkPhoneVerification sends it and getLoginInfo signs in with it. The pending write happens
     * at call time, even if the Single is never subscribed.
     */
    @Override
    public Single<Response<VerificationCharacter>> requestVerificationCharacter(final VerificationCharacterData verificationCharacterData) {
        pendingPhoneVerification.setAccount(verificationCharacterData.getAccount());
        return memberLocalDataSource.loadAccount()
                .flatMap(new io.reactivex.functions.Function() {
                    @Override
                    public final Object apply(Object obj) {
                        AccountData accountData = (AccountData) obj;
                        verificationCharacterData.setOsType(accountData.getOsType());
                        verificationCharacterData.setDeviceId(MemberRepositoryImpl.this.deviceInfo.getAndroidId());
                        MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder();
                        requestBodyBuilder.setType(MultipartBody.FORM);
                        requestBodyBuilder.addFormDataPart("os_type", verificationCharacterData.getOsType());
                        requestBodyBuilder.addFormDataPart("device_id", verificationCharacterData.getDeviceId());
                        requestBodyBuilder.addFormDataPart("account", verificationCharacterData.getAccount());
                        requestBodyBuilder.addFormDataPart("module", "members");
                        requestBodyBuilder.addFormDataPart("action", "accountCheck");
                        requestBodyBuilder.addFormDataPart("ver", "1");
                        MultipartBody requestBody = requestBodyBuilder.build();
                        return memberRemoteDataSource.api.accountCheck(requestBody);
                    }
                });
    }

    /**
     * Asks the server to send a code to phone number str and keeps the number for
     * checkPhoneVerification. It always overwrites the pending Apple id, including one stored by
     * bindApple.
     */
    @Override
    public Single<Response<PhoneVerification>> sendPhoneVerification(String str, String str2) {
        // String.valueOf turns a null str2 into the text "null", which is why
        // checkPhoneVerification treats "null" as no Apple id.
        pendingPhoneVerification.setApple_id(String.valueOf(str2));
        pendingPhoneVerification.setPhoneNumber(str);
        final PhoneVerificationData phoneVerificationData = new PhoneVerificationData(null, null, str, 3, null);
        return memberLocalDataSource.loadAccount()
                .flatMap(new io.reactivex.functions.Function() {
                    @Override
                    public final Object apply(Object obj) {
                        AccountData accountData = (AccountData) obj;
                        phoneVerificationData.setOsType(accountData.getOsType());
                        phoneVerificationData.setDeviceId(MemberRepositoryImpl.this.deviceInfo.getAndroidId());
                        MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder();
                        requestBodyBuilder.setType(MultipartBody.FORM);
                        requestBodyBuilder.addFormDataPart("os_type", phoneVerificationData.getOsType());
                        requestBodyBuilder.addFormDataPart("device_id", phoneVerificationData.getDeviceId());
                        requestBodyBuilder.addFormDataPart("mobile", phoneVerificationData.getPhoneNumber());
                        requestBodyBuilder.addFormDataPart("module", "members");
                        requestBodyBuilder.addFormDataPart("action", "sendVerifyCode");
                        requestBodyBuilder.addFormDataPart("ver", "1");
                        MultipartBody requestBody = requestBodyBuilder.build();
                        return memberRemoteDataSource.api.sendVerifyCode(requestBody);
                    }
                });
    }
}
