package app.inquiry.online;

import timber.log.Timber;

import io.reactivex.functions.Consumer;
import retrofit2.Response;

import app.util.IntentFactory;
import tw.com.ixralor.model.data.responseData.AdImpressionCount;

/**
 * Logs the success flag of an ad click result; a null response.body() is skipped. One shared INSTANCE
 * serves all calls, since it holds no state.
 */
public final class AdImpressionObserver<T> implements Consumer<Response<AdImpressionCount>> {
    public static final AdImpressionObserver INSTANCE = new AdImpressionObserver();

    public final void accept(Response<AdImpressionCount> response) {
        AdImpressionCount adImpressionCountResponse = (AdImpressionCount) response.body();
        if (adImpressionCountResponse != null) {
            StringBuilder stringBuilder = IntentFactory.newStringBuilder("myViewDataOnlineInquiry ");
            stringBuilder.append(adImpressionCountResponse.getSuccess());
            Object[] args = new Object[0];
            Timber.d(stringBuilder.toString(), args);
        }
    }
}
