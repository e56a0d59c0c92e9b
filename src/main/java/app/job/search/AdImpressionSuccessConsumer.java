package app.job.search;

import tw.com.ixralor.model.data.responseData.AdImpressionCount;

/**
 * Stateless, so one shared INSTANCE serves every subscription.
 */
public final class AdImpressionSuccessConsumer<T> implements k2.b.t.c_2 {
    public static final AdImpressionSuccessConsumer INSTANCE = new AdImpressionSuccessConsumer<>();

    @Override
    public void a(Object o) {
        // A null body is skipped. Otherwise only the success value is logged.
        AdImpressionCount adImpressionCount = (AdImpressionCount) ((p2.x) o).b;
        if (adImpressionCount != null) {
            String message = ("myViewDataJobDetail " + adImpressionCount.getSuccess());
            Object[] objArr = new Object[0];
            q2.a.a.d.a(message, objArr);
        }
    }

}
