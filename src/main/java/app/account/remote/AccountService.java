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
 * Account state and calls. The identity getters and isBiometricEnabled return plain values; all
 * other queries and requests are wrapped in l, while the save, remember, logout and clear methods
 * return nothing.
 */
public interface AccountService {

    /**
     * The five identity getters are nullable, so callers must check each value before building a
     * request with it.
     */
    @Nullable String getAccessToken();

    @Nullable String getCountryCode();

    @Nullable String getMemberId();

    @Nullable String getLanguage();

    @Nullable String getMemberToken();

    @NotNull l<String> fetchSessionKey();

    /**
     * memberId is nullable, so this must also handle a call made before any member id is known.
     */
    @NotNull l<String> fetchLoginKey(@Nullable String memberId);

    @NotNull l<Boolean> isLoggedIn();

    boolean isBiometricEnabled();


    @NotNull l<retrofit2.Response<BaseResponse>> checkAppVersion(@NotNull
        CheckAppVersionData checkAppVersionData);

    @NotNull l<retrofit2.Response<PhoneVerification>> requestPhoneVerification(
        @NotNull String simCountry,
        @NotNull String countryAndPhone);

    @NotNull l<retrofit2.Response<Register>> register(@NotNull
        RegisterData registerData);

    @NotNull l<retrofit2.Response<Login>> login(@NotNull LoginData loginData);

    /**
     * Apple login answers with ThirdPartAppleLogin while Google and Facebook share ThirdPartLogin,
     * so one handler cannot serve all three.
     */
    @NotNull l<retrofit2.Response<ThirdPartLogin>> loginWithGoogle(@NotNull GoogleLoginInfo googleLoginInfo);

    @NotNull l<retrofit2.Response<ThirdPartAppleLogin>> loginWithApple(@NotNull AppleLoginInfo appleLoginInfo);

    @NotNull l<retrofit2.Response<ThirdPartLogin>> loginWithFacebook(@NotNull
        FacebookLoginInfo facebookLoginInfo);

    @NotNull l<retrofit2.Response<ChangePasswordResponse>> changePassword(@NotNull
        ChangePasswordData changePasswordData);

    @NotNull l<retrofit2.Response<IsPhoneVerification>> checkPhoneVerification(@NotNull String countryAndPhone);

    @NotNull l<retrofit2.Response<BaseResponse>> changePushSettings(@NotNull
        PushChangeData pushChangeData);


    @NotNull
    l<PushSettingsData> getPushSettings();

    @NotNull
    l<Boolean> isPushEnabled();

    @NotNull
    l<retrofit2.Response<Login>> getLoginInfo();

    @NotNull l<retrofit2.Response<WhereSetData>> getWhereSetData();

    @NotNull l<retrofit2.Response<VerificationCharacter>> requestVerificationCharacter(
        @NotNull VerificationCharacterData verificationCharacterData);

    /**
     * All three bind calls answer with ThirdPartBind, unlike the login calls.
     */
    @NotNull l<retrofit2.Response<ThirdPartBind>> bindGoogle(@NotNull BindGoogleData bindGoogleData);

    @NotNull l<retrofit2.Response<ThirdPartBind>> bindApple(@NotNull BindAppleData bindAppleData);

    @NotNull l<retrofit2.Response<ThirdPartBind>> bindFacebook(@NotNull BindFacebookData bindFacebookData);

    @NotNull l<retrofit2.Response<AccountBannerTopData>> getAccountBannerTop();

    @NotNull l<Boolean> isAppVersionValid(@NotNull CheckVersion checkVersion);

    /**
     * Takes a Login already received and yields only a Boolean, as isAppVersionValid does for a
     * CheckVersion.
     */
    @NotNull
    l<Boolean> isLoginValid(@NotNull Login data);

    @NotNull l<AccountData> getAccountData();

    void saveLoginState(@Nullable String memberId, boolean rememberLogin);

    void setRememberLogin(boolean rememberLogin);

    void logout();

    void clearAccount();


}
