/*
 * Shared stateless consumer that logs the success flag of an ad impression response at debug
 * level, and skips responses without a body.
 */
package app.viewmodel.account;

import timber.log.Timber;

import io.reactivex.functions.Consumer;
import retrofit2.Response;
import tw.com.ixralor.model.data.responseData.AdImpressionCount;

/**
 * 記錄廣告曝光次數結果
 */
public final class AdImpressionSuccessLogger<T> implements Consumer {
    public static final AdImpressionSuccessLogger instance = new AdImpressionSuccessLogger<>();

    @Override
    public void accept(Object response) {
        // The body is read from the Retrofit Response; a failed HTTP call can leave it null, which
        // the check below skips.
        AdImpressionCount count = (AdImpressionCount) ((Response) response).body();
        if (count != null) {
            Timber.d(new StringBuilder("myViewDataAccount2 ").append(count.getSuccess()).toString(), new Object[0]);
        }

    }
}
