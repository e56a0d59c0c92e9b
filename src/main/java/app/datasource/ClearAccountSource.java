package app.datasource;

public final class ClearAccountSource<T> implements k2.b.o<T> {

    public final AccountLocalDataSource accountSource;

    public ClearAccountSource(
            AccountLocalDataSource accountSource) {
        super();
        this.accountSource = accountSource;
    }

    @Override
    public final void a(k2.b.m<Boolean> it) {

        if (it == null) {
            l2.r.b.d.a("it");
            throw null;
        }

        // Only session and profile keys are blanked. name, email, account, isRememberMe, deviceId
        // and fcmToken keep their values, and the push flags reset to true.
        boolean clearSuccess = accountSource.sharedPreferences.edit()
                .putString("mId", "")
                .putString("loginKey", "")
                .putString("mobile", "")
                .putString("location", "")
                .putString("photoUrl", "")
                .putString("defaultResumeId", "")
                .putString("defaultResumeName", "")
                .putBoolean("matchLetter", true)
                .putBoolean("resumeRead", true)
                .putBoolean("companyEmail", true)
                .putBoolean("OnlineChat", true)
                .putBoolean("system", true)
                .commit();

        ((k2.b.u.e.d.a.a_2) it).a(clearSuccess);
    }
}
