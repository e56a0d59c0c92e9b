package app.datasource;

import tw.com.ixralor.model.data.account.PushSettingsData;

public final class ReadPushSettingsSource<T> implements k2.b.o<T> {

    public final AccountLocalDataSource accountSource;

    public ReadPushSettingsSource(
            AccountLocalDataSource accountSource) {
        super();
        this.accountSource = accountSource;
    }

    @Override
    public final void a(k2.b.m<PushSettingsData> it) {

        if (it == null) {
            l2.r.b.d.a("it");
            throw null;
        }

        // Same keys and true defaults as loadAccount; change both together.
        PushSettingsData pushSettings = new PushSettingsData(false, false, false, false, false, 31,null);
        pushSettings.setMatchLetterNotificationOn(accountSource.sharedPreferences.getBoolean("matchLetter", true));
        pushSettings.setResumeReadNotificationOn(accountSource.sharedPreferences.getBoolean("resumeRead", true));
        pushSettings.setCompanyEmailNotificationOn(accountSource.sharedPreferences.getBoolean("companyEmail", true));
        pushSettings.setOnlineChatNotificationOn(accountSource.sharedPreferences.getBoolean("OnlineChat", true));
        pushSettings.setSystemNotificationOn(accountSource.sharedPreferences.getBoolean("system", true));

        ((k2.b.u.e.d.a.a_2) it).a(pushSettings);
    }
}
