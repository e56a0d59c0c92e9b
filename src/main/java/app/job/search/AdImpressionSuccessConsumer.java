/*
 * Logs the success flag of an ad-impression response at debug level. The shared INSTANCE is the
 * success handler paired with AdImpressionErrorConsumer.
 */
package app.job.search;

import io.reactivex.functions.Consumer;
import retrofit2.Response;
import timber.log.Timber;

import tw.com.ixralor.model.data.responseData.AdImpressionCount;

public final class AdImpressionSuccessConsumer<T> implements Consumer {
    public static final AdImpressionSuccessConsumer INSTANCE = new AdImpressionSuccessConsumer<>();

    @Override
    public void accept(Object o) {
        AdImpressionCount adImpressionCount = (AdImpressionCount) ((Response) o).body();
        // A response with no body is skipped without logging.
        if (adImpressionCount != null) {
            String message = ("myViewDataJobDetail " + adImpressionCount.getSuccess());
            Object[] objArr = new Object[0];
            Timber.d(message, objArr);
        }
    }

}
