/*
 * Reads only the five notification flags from the account preferences file into a new
 * PushSettingsData, without building the rest of the account as loadAccount does.
 */
package app.datasource;

import tw.com.ixralor.model.data.account.PushSettingsData;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class ReadPushSettingsSource<T> implements SingleOnSubscribe<PushSettingsData> {

    public final AccountLocalDataSource accountSource;

    public ReadPushSettingsSource(
            AccountLocalDataSource accountSource) {
        super();
        this.accountSource = accountSource;
    }

    @Override
    public final void subscribe(SingleEmitter<PushSettingsData> it) {

        if (it == null) {
            Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        }

        // Each flag defaults to true when absent, matching loadAccount and the values
        // ClearAccountSource writes, so unset and cleared settings both read as on. The keys must
        // match those saveAccount writes, including the capital in "OnlineChat".
        PushSettingsData pushSettings = new PushSettingsData();
        pushSettings.setMatchLetterNotificationOn(accountSource.sharedPreferences.getBoolean("matchLetter", true));
        pushSettings.setResumeReadNotificationOn(accountSource.sharedPreferences.getBoolean("resumeRead", true));
        pushSettings.setCompanyEmailNotificationOn(accountSource.sharedPreferences.getBoolean("companyEmail", true));
        pushSettings.setOnlineChatNotificationOn(accountSource.sharedPreferences.getBoolean("OnlineChat", true));
        pushSettings.setSystemNotificationOn(accountSource.sharedPreferences.getBoolean("system", true));

        it.onSuccess(pushSettings);
    }
}
