package app.datasource;

/**
 * 協助讀取履歷教學
 */
public final class ReadResumeGuideSource<T> implements k2.b.o<T> {

    public final AccountLocalDataSource accountSource;

    public ReadResumeGuideSource(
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

        // Stored in the account file. The value stays false until "IS_SHOW_RESUME_GUIDE" is
        // written.
        boolean showResumeGuide = accountSource.sharedPreferences
                .getBoolean("IS_SHOW_RESUME_GUIDE", false);

        ((k2.b.u.e.d.a.a_2) it).a(showResumeGuide);
    }
}
