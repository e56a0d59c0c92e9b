/*
 * Declares the account contract: legal and help page links, session and login keys, phone
 * verification, registration and password login, Google, Apple and Facebook login and binding,
 * push settings, version and login checks, and clearing of stored account data. Request methods
 * hand back the whole retrofit2.Response, so callers check its status and body themselves.
 * isAppVersionValid and isLoginValid instead reduce a response object the caller already holds to
 * a Boolean.
 */
package app.account.remote;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import tw.com.ixralor.model.data.account.AccountData;
import tw.com.ixralor.model.data.account.AppleLoginInfo;
import tw.com.ixralor.model.data.account.FacebookLoginInfo;
import tw.com.ixralor.model.data.account.GoogleLoginInfo;
import tw.com.ixralor.model.data.account.PushSettingsData;
import tw.com.ixralor.model.data.requestParameter.BindAppleData;
import tw.com.ixralor.model.data.requestParameter.BindFacebookData;
import tw.com.ixralor.model.data.requestParameter.BindGoogleData;
import tw.com.ixralor.model.data.requestParameter.ChangePasswordData;
import tw.com.ixralor.model.data.requestParameter.CheckAppVersionData;
import tw.com.ixralor.model.data.requestParameter.LoginData;
import tw.com.ixralor.model.data.requestParameter.PushChangeData;
import tw.com.ixralor.model.data.requestParameter.RegisterData;
import tw.com.ixralor.model.data.requestParameter.VerificationCharacterData;
import tw.com.ixralor.model.data.responseData.AccountBannerTopData;
import tw.com.ixralor.model.data.responseData.BaseResponse;
import tw.com.ixralor.model.data.responseData.ChangePasswordResponse;
import tw.com.ixralor.model.data.responseData.CheckVersion;
import tw.com.ixralor.model.data.responseData.IsPhoneVerification;
import tw.com.ixralor.model.data.responseData.Login;
import tw.com.ixralor.model.data.responseData.PhoneVerification;
import tw.com.ixralor.model.data.responseData.Register;
import tw.com.ixralor.model.data.responseData.ThirdPartAppleLogin;
import tw.com.ixralor.model.data.responseData.ThirdPartBind;
import tw.com.ixralor.model.data.responseData.ThirdPartLogin;
import tw.com.ixralor.model.data.responseData.VerificationCharacter;
import tw.com.ixralor.model.data.responseData.WhereSetData;

/**
 * Account state and calls. The page address getters and getAppNotificationStatus return plain
 * values; all other queries and requests are wrapped in Single, while the save, show-guide and
 * cache-clearing methods return nothing.
 */
public interface AccountService {

    /**
     * The five page address getters are nullable, so callers must check each value before
     * opening it.
     */
    @Nullable String privacyPolicyUrl();

    @Nullable String jobRulesUrl();

    @Nullable String serviceTermsUrl();

    @Nullable String disclaimerUrl();

    @Nullable String getForgetPasswordUrl();

    @NotNull Single<String> fetchSessionKey();

    /**
     * Unlike fetchSessionKey, this takes a member id, and the id may be null.
     */
    @NotNull Single<String> fetchLoginKey(@Nullable String memberId);

    /**
     * Reads the flag that setShowResumeGuide writes, but asynchronously, while the setter returns
     * nothing.
     */
    @NotNull Single<Boolean> isShowResumeGuide();

    /**
     * Answers synchronously, unlike the push settings, which are read through getPushSettings.
     */
    boolean getAppNotificationStatus();


    /**
     * Logout takes the app version request data and returns only a BaseResponse.
     */
    @NotNull Single<retrofit2.Response<BaseResponse>> logout(@NotNull
        CheckAppVersionData checkAppVersionData);

    /**
     * simCountry and countryAndPhone are separate arguments, while checkPhoneVerification takes
     * only countryAndPhone.
     */
    @NotNull Single<retrofit2.Response<PhoneVerification>> sendPhoneVerification(
        @NotNull String simCountry,
        @NotNull String countryAndPhone);

    @NotNull Single<retrofit2.Response<Register>> register(@NotNull
        RegisterData registerData);

    @NotNull Single<retrofit2.Response<Login>> login(@NotNull LoginData loginData);

    /**
     * Google and Facebook share the ThirdPartLogin response, while Apple has its own
     * ThirdPartAppleLogin type.
     */
    @NotNull Single<retrofit2.Response<ThirdPartLogin>> loginByGoogle(@NotNull GoogleLoginInfo googleLoginInfo);

    @NotNull Single<retrofit2.Response<ThirdPartAppleLogin>> loginByApple(@NotNull AppleLoginInfo appleLoginInfo);

    @NotNull Single<retrofit2.Response<ThirdPartLogin>> loginByFacebook(@NotNull
        FacebookLoginInfo facebookLoginInfo);

    @NotNull Single<retrofit2.Response<ChangePasswordResponse>> changePassword(@NotNull
        ChangePasswordData changePasswordData);

    @NotNull Single<retrofit2.Response<IsPhoneVerification>> checkPhoneVerification(@NotNull String countryAndPhone);

    @NotNull Single<retrofit2.Response<BaseResponse>> changePushSettings(@NotNull
        PushChangeData pushChangeData);


    /**
     * Returns PushSettingsData directly, not a Response. savePushSetting writes one setting at a
     * time and accepts a null pushType.
     */
    @NotNull
    Single<PushSettingsData> getPushSettings();

    /**
     * Reports its outcome as a Boolean, whereas clearLoginCache and clearUserCache return nothing.
     */
    @NotNull
    Single<Boolean> clearAccount();

    @NotNull
    Single<retrofit2.Response<Login>> getLoginInfo();

    @NotNull Single<retrofit2.Response<WhereSetData>> getWhereSetData();

    @NotNull Single<retrofit2.Response<VerificationCharacter>> requestVerificationCharacter(
        @NotNull VerificationCharacterData verificationCharacterData);

    /**
     * The three bind calls share the ThirdPartBind response, but each takes its provider's own
     * request type.
     */
    @NotNull Single<retrofit2.Response<ThirdPartBind>> bindGoogle(@NotNull BindGoogleData bindGoogleData);

    @NotNull Single<retrofit2.Response<ThirdPartBind>> bindApple(@NotNull BindAppleData bindAppleData);

    @NotNull Single<retrofit2.Response<ThirdPartBind>> bindFacebook(@NotNull BindFacebookData bindFacebookData);

    @NotNull Single<retrofit2.Response<AccountBannerTopData>> getAccountBannerTop();

    /**
     * Takes a CheckVersion response object rather than request data, and yields only a Boolean.
     */
    @NotNull Single<Boolean> isAppVersionValid(@NotNull CheckVersion checkVersion);

    /**
     * Like isAppVersionValid, this judges an existing Login response and yields a Boolean.
     */
    @NotNull
    Single<Boolean> isLoginValid(@NotNull Login data);

    @NotNull Single<AccountData> getAccountData();

    void savePushSetting(@Nullable String pushType, boolean enabled);

    void setShowResumeGuide(boolean isShow);

    void clearLoginCache();

    void clearUserCache();


}
