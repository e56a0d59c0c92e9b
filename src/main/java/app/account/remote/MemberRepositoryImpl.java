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

import k2.b.l;

import p2.x;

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
 * login clear it, and a successful saveLogin clears it too.
 */
public final class MemberRepositoryImpl implements AccountService {

    // Data collected during registration or third-party login, kept until the phone verification step.
    public static final IsPhoneVerificationData pendingPhoneVerification = new IsPhoneVerificationData(
            null, null, null, null, null, null,
            null, null, null, null, null, null, null, 8191, null);
    public final LoginApi memberRemoteDataSource;
    public final AccountLocalDataSource memberLocalDataSource;
    public final DeviceInfo deviceInfo;
    public final UrlConfig urlConfig;

    /**
     * Every instance uses the same local data source holder and URL config, but each one creates
     * its own remote source and device info.
     */
    public MemberRepositoryImpl() {
        this.memberRemoteDataSource = new LoginApi(null, 1);
        this.memberLocalDataSource = AccountLocalDataSource.Holder.DEFAULT;
        this.deviceInfo = new DeviceInfo(null, 1);
        this.urlConfig = UrlConfig.Holder.INSTANCE;
    }

    @Override
    public String getAccessToken() {
        return "https://www.jobbank.example/15836";
    }

    @Override
    public String getMemberId() {
        return "https://www.jobbank.example/15833";
    }

    @Override
    public String getMemberToken() {
        return "https://www.jobbank.example/15887?rchkkey";
    }

    @Override
    public String getCountryCode() {
        return "https://www.jobbank.example/15835";
    }

    @Override
    public String getLanguage() {
        return "https://www.jobbank.example/15834";
    }

    @Override
    public l<AccountData> getAccountData() {
        return memberLocalDataSource.loadAccount();
    }

    /**
     * m_id and login_key come from the stored account, not from the caller. This request uses ver
     * 2, while most others use ver 1.
     */
    @Override
    public l<x<AccountBannerTopData>> getAccountBannerTop() {
        return memberLocalDataSource.loadAccount()
                .a(new k2.b.t.d() {
                    @Override
                    public final Object apply(Object obj) {
                        AccountData accountData = (AccountData) obj;
                        m2.x.a requestBodyBuilder = new m2.x.a();
                        requestBodyBuilder.a(m2.x.f);
                        requestBodyBuilder.a("os_type", accountData.getOsType());
                        requestBodyBuilder.a("device_id", accountData.getDeviceId());
                        requestBodyBuilder.a("login_key", accountData.getLoginKey());
                        requestBodyBuilder.a("m_id", accountData.getMId());
                        requestBodyBuilder.a("module", "active");
                        requestBodyBuilder.a("action", "checkCoupon");
                        requestBodyBuilder.a("ver", "2");
                        m2.x requestBody = requestBodyBuilder.a();
                        return MemberRepositoryImpl.this.memberRemoteDataSource.findJobApi.checkCoupon(requestBody);
                    }
                });
    }

    /**
     * Only os_type and device_id are taken from the stored account, and no login fields are sent.
     */
    @Override
    public l<x<WhereSetData>> getWhereSetData() {
        return memberLocalDataSource.loadAccount()
                .a(new k2.b.t.d() {
                    @Override
                    public final Object apply(Object obj) {
                        AccountData accountData = (AccountData) obj;
                        m2.x.a requestBodyBuilder = new m2.x.a();
                        requestBodyBuilder.a(m2.x.f);
                        requestBodyBuilder.a("os_type", accountData.getOsType());
                        requestBodyBuilder.a("device_id", accountData.getDeviceId());
                        requestBodyBuilder.a("module", "members");
                        requestBodyBuilder.a("action", "getKnowFrom");
                        requestBodyBuilder.a("ver", "1");
                        m2.x requestBody = requestBodyBuilder.a();
                        return MemberRepositoryImpl.this.memberRemoteDataSource.findJobApi.getKnowFrom(requestBody);
                    }
                });
    }

    /**
     * The key is set to an empty string rather than removed, so a later read gets "" instead of
     * its default. apply() updates the in-memory preferences at once and writes to disk later.
     */
    @Override
    public void clearSearchHistory() {
        memberLocalDataSource.preferences.edit().putString("searchHistory", "").apply();
    }

    @Override
    public void clearSearchCondition() {
        memberLocalDataSource.preferences.edit().putString("searchCondition", "").apply();
    }

    @Override
    public l<Boolean> clearAccount() {
        return l.a(new ClearAccountSource(memberLocalDataSource));
    }

    @Override
    public void setShowResumeGuide(boolean isShow) {
        memberLocalDataSource.preferences.edit().putBoolean("IS_SHOW_RESUME_GUIDE", isShow).apply();
    }

    @Override
    public l<PushSettingsData> getPushSettings() {
        return l.a(new ReadPushSettingsSource(memberLocalDataSource));
    }

    @Override
    public l<Boolean> isShowResumeGuide() {
        return l.a(new ReadResumeGuideSource(memberLocalDataSource));
    }

    @Override
    public boolean areNotificationsEnabled() {
        Context context = deviceInfo.context;
        h2.i.e.l notificationManagerCompat = new h2.i.e.l(context);
        int sdkInt = Build.VERSION.SDK_INT;
        boolean enabled = false;
        if (sdkInt >= 24) {
            enabled = notificationManagerCompat.b.areNotificationsEnabled();
        } else {
            // Before API 24 the notification op is read from AppOpsManager by reflection.
            AppOpsManager appOpsManager = (AppOpsManager) notificationManagerCompat.a.getSystemService("appops");
            ApplicationInfo applicationInfo = notificationManagerCompat.a.getApplicationInfo();
            String packageName = notificationManagerCompat.a.getApplicationContext().getPackageName();
            int uid = applicationInfo.uid;
            try {
                Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
                // Mode 0 is AppOpsManager.MODE_ALLOWED. Any other mode reports notifications as
                // disabled.
                if (((Integer) appOpsClass.getMethod("checkOpNoThrow", int.class, int.class, String.class)
                        .invoke(appOpsManager,
                        Integer.valueOf(((Integer) appOpsClass.getDeclaredField("OP_POST_NOTIFICATION").get(Integer.class))
                        .intValue()), Integer.valueOf(uid), packageName)).intValue() != 0) {
                    return enabled;
                }
            } catch (ClassNotFoundException | NoSuchMethodException | NoSuchFieldException | InvocationTargetException | IllegalAccessException | RuntimeException e) {
                // The check is unavailable; notifications are treated as enabled.
            }
            // This line is reached only when the mode was 0 or the reflective lookup threw.
            enabled = true;
        }
        return enabled;
    }

    @Override
    public l<Boolean> updateUserInfo(final CheckVersion checkVersion) {
        return memberLocalDataSource.loadAccount()
                .a(new k2.b.t.d() {
                    @Override
                    public final Object apply(Object obj) {
                        AccountData accountData = (AccountData) obj;
                        q2.a.a.d.a("accountData " + accountData, new Object[0]);
                        accountData.setDefaultResumeId(checkVersion.getDefaultResumeId());
                        accountData.setDefaultResumeName(checkVersion.getDefaultResumeName());
                        accountData.setName(checkVersion.getName());
                        accountData.setEmail(checkVersion.getEmail());
                        accountData.setMobile(checkVersion.getMobile());
                        accountData.setPhotoUrl(checkVersion.getPhotoUrl());
                        q2.a.a.d.a("updateUserInfo " + accountData, new Object[0]);
                        return memberLocalDataSource.saveAccount(accountData);
                    }
                });
    }

    @Override
    public l<x<Register>> register(final RegisterData registerData) {
        pendingPhoneVerification.clearWholeAttribute();
        pendingPhoneVerification.setAccount(registerData.getAccount());
        pendingPhoneVerification.setPassword(registerData.getPassword());
        pendingPhoneVerification.setEmail(registerData.getEmail());
        return memberLocalDataSource.loadAccount()
                .a(new k2.b.t.d() {
                    @Override
                    public final Object apply(Object obj) {
                        // This overwrites whatever device id the caller put in registerData. It
                        // runs when the stored account arrives, not at the call.
                        registerData.setDevice_id(MemberRepositoryImpl.this.deviceInfo.getAndroidId());
                        m2.x.a requestBodyBuilder = new m2.x.a();
                        requestBodyBuilder.a(m2.x.f);
                        requestBodyBuilder.a("device_id", registerData.getDevice_id());
                        requestBodyBuilder.a("account", registerData.getAccount());
                        requestBodyBuilder.a("password", registerData.getPassword());
                        requestBodyBuilder.a("email", registerData.getEmail());
                        requestBodyBuilder.a("os_type", registerData.getOs_type());
                        requestBodyBuilder.a("know_from", registerData.getKnowFrom());
                        requestBodyBuilder.a("module", "members");
                        requestBodyBuilder.a("action", "registration");
                        requestBodyBuilder.a("ver", "1");
                        m2.x requestBody = requestBodyBuilder.a();
                        return memberRemoteDataSource.findJobApi.registration(requestBody);
                    }
                });
    }

    @Override
    public l<x<Login>> login(final LoginData loginData) {
        loginData.setDeviceId(deviceInfo.getAndroidId());
        loginData.setDeviceModel(deviceInfo.getDeviceDescription());
        loginData.setOsVersion(deviceInfo.getOsVersion());
        loginData.setAppVersionName(deviceInfo.getVersionName());
        loginData.setAppVersionCode(deviceInfo.getVersionCode());
        return memberLocalDataSource.loadAccount()
                .a(new k2.b.t.d() {
                    @Override
                    public final Object apply(Object obj) {
                        AccountData accountData = (AccountData) obj;
                        loginData.setBrocastId(accountData.getFcmToken());
                        return memberRemoteDataSource.login(loginData);
                    }
                });
    }

    @Override
    public l<x<Login>> loginWithPendingAccount() {
        final LoginData loginData = new LoginData(null, null, null, null, null, null, null, null, null, null, null,
                null, 4095, null);
        loginData.setAccount(pendingPhoneVerification.getAccount());
        loginData.setPassword(pendingPhoneVerification.getPassword());
        loginData.setDeviceId(deviceInfo.getAndroidId());
        loginData.setDeviceModel(deviceInfo.getDeviceDescription());
        loginData.setOsVersion(deviceInfo.getOsVersion());
        loginData.setAppVersionName(deviceInfo.getVersionName());
        loginData.setAppVersionCode(deviceInfo.getVersionCode());
        q2.a.a.d.a("login with account " + loginData.getAccount(), new Object[0]);
        return memberLocalDataSource.loadAccount()
                .a(new k2.b.t.d() {
                    @Override
                    public final Object apply(Object obj) {
                        AccountData accountData = (AccountData) obj;
                        loginData.setBrocastId(accountData.getFcmToken());
                        return memberRemoteDataSource.login(loginData);
                    }
                });
    }

    @Override
    public l<x<BaseResponse>> logout(final CheckAppVersionData checkAppVersionData) {
        return memberLocalDataSource.loadAccount()
                .a(new k2.b.t.d() {
                    @Override
                    public final Object apply(Object obj) {
                        AccountData accountData = (AccountData) obj;
                        checkAppVersionData.setMId(accountData.getMId());
                        checkAppVersionData.setOsType(accountData.getOsType());
                        checkAppVersionData.setLoginKey(accountData.getLoginKey());
                        checkAppVersionData.setDeviceId(MemberRepositoryImpl.this.deviceInfo.getAndroidId());
                        checkAppVersionData.setBrocastId(accountData.getFcmToken());
                        checkAppVersionData.setDeviceModel(MemberRepositoryImpl.this.deviceInfo.getDeviceDescription());
                        checkAppVersionData.setDeviceVersion(MemberRepositoryImpl.this.deviceInfo.getOsVersion());
                        checkAppVersionData.setAppVersion(MemberRepositoryImpl.this.deviceInfo.getVersionName());
                        checkAppVersionData.setAppVerionCode(MemberRepositoryImpl.this.deviceInfo.getVersionCode());
                        m2.x.a requestBodyBuilder = new m2.x.a();
                        requestBodyBuilder.a(m2.x.f);
                        requestBodyBuilder.a("m_id", checkAppVersionData.getMId());
                        requestBodyBuilder.a("os_type", checkAppVersionData.getOsType());
                        requestBodyBuilder.a("login_key", checkAppVersionData.getLoginKey());
                        requestBodyBuilder.a("device_id", checkAppVersionData.getDeviceId());
                        requestBodyBuilder.a("imei", checkAppVersionData.getImei());
                        requestBodyBuilder.a("push_token", checkAppVersionData.getBrocastId());
                        requestBodyBuilder.a("device_model", checkAppVersionData.getDeviceModel());
                        requestBodyBuilder.a("device_version", checkAppVersionData.getDeviceVersion());
                        requestBodyBuilder.a("app_version", checkAppVersionData.getAppVersion());
                        requestBodyBuilder.a("app_vercode", checkAppVersionData.getAppVerionCode());
                        requestBodyBuilder.a("module", "members");
                        requestBodyBuilder.a("action", "logout");
                        requestBodyBuilder.a("ver", "1");
                        m2.x requestBody = requestBodyBuilder.a();
                        return memberRemoteDataSource.findJobApi.logout(requestBody);
                    }
                });
    }

    @Override
    public l<x<ChangePasswordResponse>> changePassword(final ChangePasswordData changePasswordData) {
        return memberLocalDataSource.loadAccount()
                .a(new k2.b.t.d() {
                    @Override
                    public final Object apply(Object obj) {
                        AccountData accountData = (AccountData) obj;
                        changePasswordData.setM_id(accountData.getMId());
                        changePasswordData.setOs_type(accountData.getOsType());
                        changePasswordData.setLogin_key(accountData.getLoginKey());
                        changePasswordData.setDevice_id(accountData.getDeviceId());
                        m2.x.a requestBodyBuilder = new m2.x.a();
                        requestBodyBuilder.a(m2.x.f);
                        requestBodyBuilder.a("m_id", changePasswordData.getM_id());
                        requestBodyBuilder.a("os_type", changePasswordData.getOs_type());
                        requestBodyBuilder.a("login_key", changePasswordData.getLogin_key());
                        requestBodyBuilder.a("device_id", changePasswordData.getDevice_id());
                        requestBodyBuilder.a("old_password", changePasswordData.getOld_password());
                        requestBodyBuilder.a("new_password", changePasswordData.getNew_password());
                        requestBodyBuilder.a("confirm_password", changePasswordData.getConfirm_password());
                        requestBodyBuilder.a("module", "members");
                        requestBodyBuilder.a("action", "changePassword");
                        requestBodyBuilder.a("ver", "1");
                        m2.x requestBody = requestBodyBuilder.a();
                        return memberRemoteDataSource.findJobApi.changePassword(requestBody);
                    }
                });
    }

    @Override
    public void saveSetting(String str, boolean z) {
        q2.a.a.d.a("save log " + str + "  " + z, new Object[0]);
        l.a(new WriteBooleanPreferenceSource(memberLocalDataSource, str, z)).b(k2.b.x.a.c).a(IgnoredAccountConsumer.INSTANCE, PreferenceErrorLogConsumer.INSTANCE);
    }

    @Override
    public l<Boolean> saveLogin(final Login login) {
        AccountData accountData = new AccountData(null, false, null, null, null, null, null, null, null, null, null, null, null, false, null, null, 65535, null);
        accountData.setAccount(login.getAccount());
        accountData.setRememberMe(login.isRememberMe());
        accountData.setLogin(login.isLogin());
        accountData.setOsType("android");
        accountData.setMId(login.getMId());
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
        // The app's match-letter switch takes its value from the server's job match flag.
        accountData.getPushSettings().setMatchLetterNotificationOn(login.getPushSettings().isJobMatchNotificationOn());
        accountData.getPushSettings().setResumeReadNotificationOn(login.getPushSettings().isResumeReadNotificationOn());
        accountData.getPushSettings().setCompanyEmailNotificationOn(login.getPushSettings().isCompanyEmailNotificationOn());
        accountData.getPushSettings().setOnlineChatNotificationOn(login.getPushSettings().isOnlineChatNotificationOn());
        accountData.getPushSettings().setSystemNotificationOn(login.getPushSettings().isSystemNotificationOn());
        // ClearAttributeOnTrue clears pendingPhoneVerification only when the save reports true.
        return memberLocalDataSource.saveAccount(accountData)
                .c(ClearAttributeOnTrue.INSTANCE);
    }

    @Override
    public l<String> fetchLoginKey(final String str) {
        return memberLocalDataSource.loadAccount()
                .a(new k2.b.t.d() {
                    @Override
                    public final Object apply(Object obj) {
                        final AccountData accountData = (AccountData) obj;
                        return l.a(new ResumeIdEmitter(this, accountData));
                    }
                });
    }

    @Override
    public l<x<BaseResponse>> changePushSettings(final PushChangeData pushChangeData) {
        return memberLocalDataSource.loadAccount()
                .a(new k2.b.t.d() {
                    @Override
                    public final Object apply(Object obj) {
                        AccountData accountData = (AccountData) obj;
                        pushChangeData.setM_id(accountData.getMId());
                        pushChangeData.setOs_type(accountData.getOsType());
                        pushChangeData.setLogin_key(accountData.getLoginKey());
                        pushChangeData.setDevice_id(MemberRepositoryImpl.this.deviceInfo.getAndroidId());
                        pushChangeData.setPush_token(accountData.getFcmToken());
                        pushChangeData.setPush_status(pushChangeData.isCheck() ? "1" : "2");
                        m2.x.a requestBodyBuilder = new m2.x.a();
                        requestBodyBuilder.a(m2.x.f);
                        requestBodyBuilder.a("m_id", pushChangeData.getM_id());
                        requestBodyBuilder.a("os_type", pushChangeData.getOs_type());
                        requestBodyBuilder.a("login_key", pushChangeData.getLogin_key());
                        requestBodyBuilder.a("device_id", pushChangeData.getDevice_id());
                        requestBodyBuilder.a("push_token", pushChangeData.getPush_token());
                        requestBodyBuilder.a("push_status", pushChangeData.getPush_status());
                        // The app's push type names differ from the server's.
                        String pushType = pushChangeData.getPush_type();
                        String serverPushType = "system";
                        // Keys are case-sensitive, and "OnlineChat" starts with a capital letter.
                        // An unknown type is sent as an empty push_type. A null type throws
                        // NullPointerException from the switch.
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
                                serverPushType = "";
                                break;
                        }
                        requestBodyBuilder.a("push_type", serverPushType);
                        requestBodyBuilder.a("module", "members");
                        requestBodyBuilder.a("action", "pushChange");
                        requestBodyBuilder.a("ver", "1");
                        m2.x requestBody = requestBodyBuilder.a();
                        return memberRemoteDataSource.findJobApi.pushChange(requestBody);
                    }
                });
    }

    @Override
    public l<String> fetchSessionKey() {
        return memberLocalDataSource.loadAccount()
                .a(new k2.b.t.d() {
                    @Override
                    public final Object apply(final Object obj) {
                        final AccountData accountData = (AccountData) obj;
                        return l.a(new LoginKeyEmitter(this, accountData));
                    }
                });
    }

    @Override
    public l<x<ThirdPartLogin>> loginWithFacebook(final FacebookLoginInfo facebookLoginInfo) {
        pendingPhoneVerification.clearWholeAttribute();
        pendingPhoneVerification.setFacebookId(facebookLoginInfo.getId());
        pendingPhoneVerification.setDeviceId(deviceInfo.getAndroidId());
        pendingPhoneVerification.setName(facebookLoginInfo.getName());
        pendingPhoneVerification.setEmail(facebookLoginInfo.getEmail());
        pendingPhoneVerification.setAge(facebookLoginInfo.getAge_range());
        final ThirdPartLoginData thirdPartLoginData = new ThirdPartLoginData(null, null, facebookLoginInfo.getId(), 3, null);
        return memberLocalDataSource.loadAccount()
                .a(new k2.b.t.d() {
                    @Override
                    public final Object apply(Object obj) {
                        AccountData accountData = (AccountData) obj;
                        thirdPartLoginData.setDeviceId(MemberRepositoryImpl.this.deviceInfo.getAndroidId());
                        thirdPartLoginData.setOsType(accountData.getOsType());
                        m2.x.a requestBodyBuilder = new m2.x.a();
                        requestBodyBuilder.a(m2.x.f);
                        requestBodyBuilder.a("os_type", thirdPartLoginData.getOsType());
                        requestBodyBuilder.a("device_id", thirdPartLoginData.getDeviceId());
                        requestBodyBuilder.a("fb_id", thirdPartLoginData.getId());
                        requestBodyBuilder.a("module", "members");
                        requestBodyBuilder.a("action", "facebookLogin");
                        requestBodyBuilder.a("ver", "1");
                        m2.x requestBody = requestBodyBuilder.a();
                        return memberRemoteDataSource.findJobApi.facebookLogin(requestBody);
                    }
                });
    }

    @Override
    public l<x<ThirdPartLogin>> loginWithGoogle(final GoogleLoginInfo googleLoginInfo) {
        pendingPhoneVerification.clearWholeAttribute();
        pendingPhoneVerification.setGoogleId(googleLoginInfo.getId());
        pendingPhoneVerification.setDeviceId(deviceInfo.getAndroidId());
        pendingPhoneVerification.setName(googleLoginInfo.getName());
        pendingPhoneVerification.setEmail(googleLoginInfo.getEmail());
        pendingPhoneVerification.setProfileUrl(googleLoginInfo.getPhotoUrl());
        final ThirdPartLoginData thirdPartLoginData = new ThirdPartLoginData(null, null, googleLoginInfo.getId(), 3, null);
        return memberLocalDataSource.loadAccount()
                .a(new k2.b.t.d() {
                    @Override
                    public final Object apply(Object obj) {
                        AccountData accountData = (AccountData) obj;
                        thirdPartLoginData.setDeviceId(MemberRepositoryImpl.this.deviceInfo.getAndroidId());
                        thirdPartLoginData.setOsType(accountData.getOsType());
                        m2.x.a requestBodyBuilder = new m2.x.a();
                        requestBodyBuilder.a(m2.x.f);
                        requestBodyBuilder.a("os_type", thirdPartLoginData.getOsType());
                        requestBodyBuilder.a("device_id", thirdPartLoginData.getDeviceId());
                        requestBodyBuilder.a("google_id", thirdPartLoginData.getId());
                        requestBodyBuilder.a("module", "members");
                        requestBodyBuilder.a("action", "googleLogin");
                        requestBodyBuilder.a("ver", "1");
                        m2.x requestBody = requestBodyBuilder.a();
                        return memberRemoteDataSource.findJobApi.googleLogin(requestBody);
                    }
                });
    }

    @Override
    public l<x<ThirdPartBind>> bindFacebook(final BindFacebookData bindFacebookData) {
        bindFacebookData.setId(pendingPhoneVerification.getFacebookId());
        bindFacebookData.setEmail(pendingPhoneVerification.getEmail());
        bindFacebookData.setName(pendingPhoneVerification.getName());
        bindFacebookData.setAge(pendingPhoneVerification.getAge());
        return memberLocalDataSource.loadAccount()
                .a(new k2.b.t.d() {
                    @Override
                    public final Object apply(Object obj) {
                        AccountData accountData = (AccountData) obj;
                        bindFacebookData.setOsType(accountData.getOsType());
                        bindFacebookData.setDeviceId(MemberRepositoryImpl.this.deviceInfo.getAndroidId());
                        m2.x.a requestBodyBuilder = new m2.x.a();
                        requestBodyBuilder.a(m2.x.f);
                        requestBodyBuilder.a("os_type", bindFacebookData.getOsType());
                        requestBodyBuilder.a("device_id", bindFacebookData.getDeviceId());
                        requestBodyBuilder.a("fb_id", bindFacebookData.getId());
                        requestBodyBuilder.a("email", bindFacebookData.getEmail());
                        requestBodyBuilder.a("name", bindFacebookData.getName());
                        requestBodyBuilder.a("age_range_min", bindFacebookData.getAge());
                        // The account field carries the identification card number.
                        requestBodyBuilder.a("account", bindFacebookData.getIdentificationCardNumber());
                        requestBodyBuilder.a("password", bindFacebookData.getPassword());
                        requestBodyBuilder.a("module", "members");
                        requestBodyBuilder.a("action", "facebookLoginBind");
                        requestBodyBuilder.a("ver", "1");
                        m2.x requestBody = requestBodyBuilder.a();
                        return memberRemoteDataSource.findJobApi.bindFacebook(requestBody);
                    }
                });
    }

    @Override
    public l<x<ThirdPartBind>> bindGoogle(final BindGoogleData bindGoogleData) {
        bindGoogleData.setId(pendingPhoneVerification.getGoogleId());
        bindGoogleData.setEmail(pendingPhoneVerification.getEmail());
        bindGoogleData.setName(pendingPhoneVerification.getName());
        bindGoogleData.setProfileUrl(pendingPhoneVerification.getProfileUrl());
        return memberLocalDataSource.loadAccount()
                .a(new k2.b.t.d() {
                    @Override
                    public final Object apply(Object obj) {
                        AccountData accountData = (AccountData) obj;
                        bindGoogleData.setOsType(accountData.getOsType());
                        bindGoogleData.setDeviceId(MemberRepositoryImpl.this.deviceInfo.getAndroidId());
                        m2.x.a requestBodyBuilder = new m2.x.a();
                        requestBodyBuilder.a(m2.x.f);
                        requestBodyBuilder.a("os_type", bindGoogleData.getOsType());
                        requestBodyBuilder.a("device_id", bindGoogleData.getDeviceId());
                        requestBodyBuilder.a("google_id", bindGoogleData.getId());
                        requestBodyBuilder.a("email", bindGoogleData.getEmail());
                        requestBodyBuilder.a("name", bindGoogleData.getName());
                        requestBodyBuilder.a("google_photo", bindGoogleData.getProfileUrl());
                        requestBodyBuilder.a("account", bindGoogleData.getIdentificationCardNumber());
                        requestBodyBuilder.a("password", bindGoogleData.getPassword());
                        requestBodyBuilder.a("module", "members");
                        requestBodyBuilder.a("action", "googleLoginBind");
                        requestBodyBuilder.a("ver", "1");
                        m2.x requestBody = requestBodyBuilder.a();
                        return memberRemoteDataSource.findJobApi.bindGoogle(requestBody);
                    }
                });
    }

    @Override
    public l<x<ThirdPartBind>> bindApple(final BindAppleData bindAppleData) {
        pendingPhoneVerification.setApple_id(bindAppleData.getUser_id());
        return memberLocalDataSource.loadAccount()
                .a(new k2.b.t.d() {
                    @Override
                    public final Object apply(Object obj) {
                        AccountData accountData = (AccountData) obj;
                        bindAppleData.setOsType(accountData.getOsType());
                        // device_id comes from the stored account, not from DeviceInfo.
                        bindAppleData.setDeviceId(accountData.getDeviceId());
                        m2.x.a requestBodyBuilder = new m2.x.a();
                        requestBodyBuilder.a(m2.x.f);
                        requestBodyBuilder.a("module", "members");
                        requestBodyBuilder.a("action", "appleLoginBind");
                        requestBodyBuilder.a("os_type", bindAppleData.getOsType());
                        requestBodyBuilder.a("device_id", bindAppleData.getDeviceId());
                        requestBodyBuilder.a("apple_id", bindAppleData.getUser_id());
                        requestBodyBuilder.a("account", bindAppleData.getAccount());
                        requestBodyBuilder.a("ver", "1");
                        requestBodyBuilder.a("password", bindAppleData.getPassword());
                        requestBodyBuilder.a("ver", "1");
                        m2.x requestBody = requestBodyBuilder.a();
                        return memberRemoteDataSource.findJobApi.bindApple(requestBody);
                    }
                });
    }

    @Override
    public l<x<ThirdPartAppleLogin>> loginWithApple(final AppleLoginInfo appleLoginInfo) {
        pendingPhoneVerification.clearWholeAttribute();
        pendingPhoneVerification.setName(appleLoginInfo.getName());
        pendingPhoneVerification.setEmail(appleLoginInfo.getEmail());
        pendingPhoneVerification.setDeviceId(deviceInfo.getAndroidId());
        final AppleLoginData appleLoginData = new AppleLoginData(null, null, appleLoginInfo.getToken(), appleLoginInfo.getCode(), appleLoginInfo.getName(), appleLoginInfo.getEmail(), 3, null);
        return memberLocalDataSource.loadAccount()
                .a(new k2.b.t.d() {
                    @Override
                    public final Object apply(Object obj) {
                        AccountData accountData = (AccountData) obj;
                        // The request uses the stored account's device id, while the pending data
                        // keeps the one from DeviceInfo.
                        appleLoginData.setDeviceId(accountData.getDeviceId());
                        appleLoginData.setOsType(accountData.getOsType());
                        m2.x.a requestBodyBuilder = new m2.x.a();
                        requestBodyBuilder.a(m2.x.f);
                        requestBodyBuilder.a("os_type", appleLoginData.getOsType());
                        requestBodyBuilder.a("device_id", appleLoginData.getDeviceId());
                        requestBodyBuilder.a("code", appleLoginData.getCode());
                        requestBodyBuilder.a("id_token", appleLoginData.getId_token());
                        requestBodyBuilder.a("name", appleLoginData.getName());
                        requestBodyBuilder.a("email", appleLoginData.getEmail());
                        requestBodyBuilder.a("module", "members");
                        requestBodyBuilder.a("action", "appleLogin");
                        requestBodyBuilder.a("ver", "1");
                        m2.x requestBody = requestBodyBuilder.a();
                        return memberRemoteDataSource.findJobApi.appleLogin(requestBody);
                    }
                });
    }

    @Override
    public l<x<IsPhoneVerification>> checkPhoneVerification(String str) {
        q2.a.a.d.a("PhoneVerificationData    " + pendingPhoneVerification.getOsType(), new Object[0]);
        q2.a.a.d.a("PhoneVerificationData    " + pendingPhoneVerification.getDeviceId(), new Object[0]);
        q2.a.a.d.a("PhoneVerificationData    " + pendingPhoneVerification.getPhoneNumber(), new Object[0]);
        q2.a.a.d.a("PhoneVerificationData    " + pendingPhoneVerification.getVerificationCode(), new Object[0]);
        q2.a.a.d.a("PhoneVerificationData    " + pendingPhoneVerification.getFacebookId(), new Object[0]);
        q2.a.a.d.a("PhoneVerificationData    " + pendingPhoneVerification.getGoogleId(), new Object[0]);
        q2.a.a.d.a("PhoneVerificationData    " + pendingPhoneVerification.getApple_id(), new Object[0]);
        q2.a.a.d.a("PhoneVerificationData    " + pendingPhoneVerification.getEmail(), new Object[0]);
        q2.a.a.d.a("PhoneVerificationData    " + pendingPhoneVerification.getName(), new Object[0]);
        q2.a.a.d.a("PhoneVerificationData    " + pendingPhoneVerification.getAge(), new Object[0]);
        q2.a.a.d.a("PhoneVerificationData    " + pendingPhoneVerification.getProfileUrl(), new Object[0]);
        // The registration source follows the third-party id that was collected.
        RegistSource registSource;
        // The order of precedence is Facebook, then Google, then Apple, and otherwise NORMAL. A
        // null or empty id counts as absent.
        String facebookId = pendingPhoneVerification.getFacebookId();
        if (facebookId != null && facebookId.length() != 0) {
            registSource = RegistSource.FACEBOOK;
        } else {
            String googleId = pendingPhoneVerification.getGoogleId();
            if (googleId != null && googleId.length() != 0) {
                registSource = RegistSource.GOOGLE;
            } else {
                String appleId = pendingPhoneVerification.getApple_id();
                registSource = appleId != null && appleId.length() != 0 ? RegistSource.APPLE
                        : RegistSource.NORMAL;
            }
        }
        // The code is set before clone() so that the copy the request is read from carries it.
        pendingPhoneVerification.setVerificationCode(str);
        final IsPhoneVerificationData isPhoneVerificationData = pendingPhoneVerification.clone();
        q2.a.a.d.a("isPhoneVerificationDataPost " + isPhoneVerificationData, new Object[0]);
        return memberLocalDataSource.loadAccount()
                .a(new k2.b.t.d() {
                    @Override
                    public final Object apply(Object obj) {
                        AccountData accountData = (AccountData) obj;
                        isPhoneVerificationData.setOsType(accountData.getOsType());
                        isPhoneVerificationData.setDeviceId(MemberRepositoryImpl.this.deviceInfo.getAndroidId());
                        m2.x.a requestBodyBuilder = new m2.x.a();
                        requestBodyBuilder.a(m2.x.f);
                        requestBodyBuilder.a("os_type", isPhoneVerificationData.getOsType());
                        requestBodyBuilder.a("device_id", isPhoneVerificationData.getDeviceId());
                        requestBodyBuilder.a("mobile", isPhoneVerificationData.getPhoneNumber());
                        requestBodyBuilder.a("verify_code", isPhoneVerificationData.getVerificationCode());
                        requestBodyBuilder.a("email", isPhoneVerificationData.getEmail());
                        requestBodyBuilder.a("name", isPhoneVerificationData.getName());
                        requestBodyBuilder.a("age_range_min", isPhoneVerificationData.getAge());
                        requestBodyBuilder.a("google_photo", isPhoneVerificationData.getProfileUrl());
                        requestBodyBuilder.a("module", "members");
                        requestBodyBuilder.a("action", "checkVerifyCode");
                        requestBodyBuilder.a("ver", "2");
                        requestBodyBuilder.a("account", isPhoneVerificationData.getAccount());
                        // Third-party ids are added only when non-empty. Account, email, name, age
                        // and photo are always passed to the builder, even when null.
                        String facebookId = isPhoneVerificationData.getFacebookId();
                        if (facebookId != null && facebookId.length() != 0) {
                            requestBodyBuilder.a("fb_id", isPhoneVerificationData.getFacebookId());
                        }
                        String googleId = isPhoneVerificationData.getGoogleId();
                        if (googleId != null && googleId.length() != 0) {
                            requestBodyBuilder.a("google_id", isPhoneVerificationData.getGoogleId());
                        }
                        String appleId = isPhoneVerificationData.getApple_id();
                        if (appleId != null && appleId.length() != 0) {
                            // A missing Apple id may arrive as the text "null".
                            if ("null".equals(isPhoneVerificationData.getApple_id())) {
                                isPhoneVerificationData.setApple_id("");
                            }
                            requestBodyBuilder.a("apple_id", isPhoneVerificationData.getApple_id());
                        }
                        m2.x requestBody = requestBodyBuilder.a();
                        return memberRemoteDataSource.findJobApi.checkVerifyCode(requestBody);
                    }
                })
                .b(new PhoneVerificationMapper(registSource));
    }

    @Override
    public l<x<VerificationCharacter>> requestVerificationCharacter(final VerificationCharacterData verificationCharacterData) {
        pendingPhoneVerification.setAccount(verificationCharacterData.getAccount());
        return memberLocalDataSource.loadAccount()
                .a(new k2.b.t.d() {
                    @Override
                    public final Object apply(Object obj) {
                        AccountData accountData = (AccountData) obj;
                        verificationCharacterData.setOsType(accountData.getOsType());
                        verificationCharacterData.setDeviceId(MemberRepositoryImpl.this.deviceInfo.getAndroidId());
                        m2.x.a requestBodyBuilder = new m2.x.a();
                        requestBodyBuilder.a(m2.x.f);
                        requestBodyBuilder.a("os_type", verificationCharacterData.getOsType());
                        requestBodyBuilder.a("device_id", verificationCharacterData.getDeviceId());
                        requestBodyBuilder.a("account", verificationCharacterData.getAccount());
                        requestBodyBuilder.a("module", "members");
                        requestBodyBuilder.a("action", "accountCheck");
                        requestBodyBuilder.a("ver", "1");
                        m2.x requestBody = requestBodyBuilder.a();
                        return memberRemoteDataSource.findJobApi.accountCheck(requestBody);
                    }
                });
    }

    @Override
    public l<x<PhoneVerification>> requestPhoneVerification(String str, String str2) {
        // String.valueOf stores a null str2 as the text "null", which checkPhoneVerification
        // blanks before sending apple_id. This replaces any Apple id set by bindApple, and the
        // other pending fields stay as they are.
        pendingPhoneVerification.setApple_id(String.valueOf(str2));
        pendingPhoneVerification.setPhoneNumber(str);
        final PhoneVerificationData phoneVerificationData = new PhoneVerificationData(null, null, str, 3, null);
        return memberLocalDataSource.loadAccount()
                .a(new k2.b.t.d() {
                    @Override
                    public final Object apply(Object obj) {
                        AccountData accountData = (AccountData) obj;
                        phoneVerificationData.setOsType(accountData.getOsType());
                        phoneVerificationData.setDeviceId(MemberRepositoryImpl.this.deviceInfo.getAndroidId());
                        m2.x.a requestBodyBuilder = new m2.x.a();
                        requestBodyBuilder.a(m2.x.f);
                        requestBodyBuilder.a("os_type", phoneVerificationData.getOsType());
                        requestBodyBuilder.a("device_id", phoneVerificationData.getDeviceId());
                        requestBodyBuilder.a("mobile", phoneVerificationData.getPhoneNumber());
                        requestBodyBuilder.a("module", "members");
                        requestBodyBuilder.a("action", "sendVerifyCode");
                        requestBodyBuilder.a("ver", "1");
                        m2.x requestBody = requestBodyBuilder.a();
                        return memberRemoteDataSource.findJobApi.sendVerifyCode(requestBody);
                    }
                });
    }
}
