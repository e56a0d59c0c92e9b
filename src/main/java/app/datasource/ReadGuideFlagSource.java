package app.datasource;

public final class ReadGuideFlagSource<T> implements k2.b.o<T> {

    public final OnlineInquiryLocalDataSource inquirySource;

    public ReadGuideFlagSource(
            OnlineInquiryLocalDataSource inquirySource) {
        super();
        this.inquirySource = inquirySource;
    }

    @Override
    public final void a(k2.b.m<Boolean> it) {

        if (it == null) {
            l2.r.b.d.a("it");
            throw null;
        }

        // Defaults to true: the flag reads as set until "isGuide" is stored as false.
        boolean showResumeGuide = inquirySource.preferences
                .getBoolean("isGuide", true);

        ((k2.b.u.e.d.a.a_2) it).a(showResumeGuide);
    }
}
