/*
 * Keeps the member's account in a private SharedPreferences file and exposes saving and loading as
 * RxJava Singles. The constructor settles which preferences file and Gson to use. saveAccount and
 * loadAccount share key names, and the other sources in this package use the same
 * sharedPreferences field directly. Each Single does its work when subscribed, not when the method
 * is called, so the caller's scheduler decides the thread.
 */
package app.datasource;

import android.content.Context;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.Gson;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import android.content.SharedPreferences;

import tw.com.ixralor.FindJobApplication;
import tw.com.ixralor.model.data.account.AccountData;
import tw.com.ixralor.model.data.account.PushSettingsData;

public final class AccountLocalDataSource {

    /**
     * ClearAccountSource, ReadPushSettingsSource, WriteDeviceIdSource and others use this
     * directly. A key renamed here must change there too, down to case, as in "OnlineChat".
     */
    public final SharedPreferences sharedPreferences;
    /**
     * Used by ReadSearchConditionSource and ReadSearchHistorySource to parse stored JSON; this
     * class's own methods do not touch it.
     */
    public final Gson gson;

    /**
     * defaultsMask 位元 1 使用預設的 SharedPreferences，位元 2 使用新的 gson
     */
    public AccountLocalDataSource(
            SharedPreferences sharedPreferences,
            Gson gson,
            int defaultsMask
    ) {

        super();

        // Holder passes null, null, 3: binary 11 sets both bits, so both nulls are replaced. With
        // mask 0, both arguments are used as given.
        if ((defaultsMask & 1) != 0) {
            sharedPreferences = FindJobApplication.getApplication().getSharedPreferences("accountDataSource", Context.MODE_PRIVATE);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "FindJobApplication.appli\u2026ME, Context.MODE_PRIVATE)");
        }
        if ((defaultsMask & 2) != 0) {
            gson = new Gson();
        }
        // These checks run after the defaults, so a null is allowed only when its bit replaced it.
        // Otherwise the check throws an exception naming the parameter.
        if (sharedPreferences == null) {
            Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
            throw null;
        }
        if (gson == null) {
            Intrinsics.checkNotNullParameter(gson, "gson");
            throw null;
        }

        this.sharedPreferences = sharedPreferences;
        this.gson = gson;
    }

    /**
     * Reads from accountSource's own preferences. An absent key gives the empty default and a null
     * result becomes "", so callers can call isEmpty without a null check.
     */
    public static final String readString(AccountLocalDataSource accountSource, SharedPreferences preferences, String key) {

        String result = accountSource.sharedPreferences.getString(key, "");

        return result != null ? result : "";
    }

    /**
     * Nothing is stored until the Single is subscribed, and each subscription writes again. All
     * sixteen values share one editor and one synchronous commit, and the Single emits commit's
     * true or false instead of failing. Keys not put here, such as deviceId and fcmToken, keep
     * their stored values.
     */
    public final Single<Boolean> saveAccount(final AccountData accountData) {

        if (accountData == null) {
            Intrinsics.checkNotNullParameter(accountData, "accountData");
            throw null;
        }

        Object[] args = {};
        // Logs only the fixed text "accountData", none of the account's values.
        Timber.d("accountData", args);

        Single<Boolean> single = Single.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public final void subscribe(SingleEmitter<Boolean> it) {

                if (it == null) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    throw null;
                }

                // The five push-flag keys here must match those in loadAccount,
                // ReadPushSettingsSource and ClearAccountSource.
                boolean result = sharedPreferences.edit()
                        .putString("mId", accountData.getMId())
                        .putString("loginKey", accountData.getLoginKey())
                        .putString("name", accountData.getName())
                        .putString("email", accountData.getEmail())
                        .putString("mobile", accountData.getMobile())
                        .putString("location", accountData.getLocation())
                        .putString("photoUrl", accountData.getPhotoUrl())
                        .putBoolean("matchLetter", accountData.getPushSettings().isMatchLetterNotificationOn())
                        .putBoolean("resumeRead", accountData.getPushSettings().isResumeReadNotificationOn())
                        .putBoolean("companyEmail", accountData.getPushSettings().isCompanyEmailNotificationOn())
                        .putBoolean("OnlineChat", accountData.getPushSettings().isOnlineChatNotificationOn())
                        .putBoolean("system", accountData.getPushSettings().isSystemNotificationOn())
                        .putString("defaultResumeName", accountData.getDefaultResumeName())
                        .putString("defaultResumeId", accountData.getDefaultResumeId())
                        .putBoolean("isRememberMe", accountData.isRememberMe())
                        .putString("account", accountData.getAccount())
                        .commit();

                it.onSuccess(result);
            }
        });

        Intrinsics.checkNotNullExpressionValue(single, "Single.create<Boolean> {\u2026Success(result)\n        }");

        return single;
    }

    /**
     * Rebuilds an AccountData on each subscription. Missing strings come back empty through
     * readString, isRememberMe defaults to false and each push flag to true, so a fresh install
     * yields empty fields with every notification on. deviceId and fcmToken are stored by
     * WriteDeviceIdSource and WriteFcmTokenSource, not by saveAccount.
     */
    public final Single<AccountData> loadAccount() {

        Single<AccountData> single = Single.create(new SingleOnSubscribe<AccountData>() {

            @Override
            public final void subscribe(SingleEmitter<AccountData> it) {

                if (it == null) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    throw null;
                }

                String deviceId = readString(AccountLocalDataSource.this, sharedPreferences, "deviceId");
                boolean isRememberMe = sharedPreferences.getBoolean("isRememberMe", false);
                String account = readString(AccountLocalDataSource.this, sharedPreferences, "account");

                String mId = readString(AccountLocalDataSource.this, sharedPreferences, "mId");
                String loginKey = readString(AccountLocalDataSource.this, sharedPreferences, "loginKey");
                String fcmToken = readString(AccountLocalDataSource.this, sharedPreferences, "fcmToken");
                String name = readString(AccountLocalDataSource.this, sharedPreferences, "name");
                String email = readString(AccountLocalDataSource.this, sharedPreferences, "email");
                String mobile = readString(AccountLocalDataSource.this, sharedPreferences, "mobile");
                String location = readString(AccountLocalDataSource.this, sharedPreferences, "location");
                String photoUrl = readString(AccountLocalDataSource.this, sharedPreferences,"photoUrl");
                String defaultResumeId = readString(AccountLocalDataSource.this, sharedPreferences,"defaultResumeId");
                String defaultResumeName = readString(AccountLocalDataSource.this, sharedPreferences,"defaultResumeName");

                PushSettingsData pushSettings = new PushSettingsData();
                pushSettings.setMatchLetterNotificationOn(sharedPreferences.getBoolean("matchLetter", true));
                pushSettings.setResumeReadNotificationOn(sharedPreferences.getBoolean("resumeRead", true));
                pushSettings.setCompanyEmailNotificationOn(sharedPreferences.getBoolean("companyEmail", true));
                pushSettings.setOnlineChatNotificationOn(sharedPreferences.getBoolean("OnlineChat", true));
                pushSettings.setSystemNotificationOn(sharedPreferences.getBoolean("system", true));

                // A member is signed in while a login key is kept (sign-out clears it).
                AccountData accountData = new AccountData(
                        account, !loginKey.isEmpty(), "android",
                        mId, deviceId, loginKey, name, email, mobile, location, photoUrl, defaultResumeName, defaultResumeId,
                        isRememberMe, pushSettings, fcmToken);

                it.onSuccess(accountData);
            }
        });

        Intrinsics.checkNotNullExpressionValue(single, "Single.create<AccountDat\u2026ss(accountData)\n        }");

        return single;
    }

    /**
     * DEFAULT is built when Holder is first used, and FindJobApplication.getApplication() is
     * called at that moment to open the "accountDataSource" file.
     */
    public static final class Holder {

        public static final Holder INSTANCE = new Holder();
        public static final AccountLocalDataSource DEFAULT = new AccountLocalDataSource(null, null, 3);
    }
}
