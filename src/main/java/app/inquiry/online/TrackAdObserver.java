package app.inquiry.online;

import timber.log.Timber;

import io.reactivex.functions.Consumer;
import retrofit2.Response;

import app.util.IntentFactory;
import tw.com.ixralor.model.data.responseData.TrackAD;

/**
 * Logs isSuccess of an ad tracking result under the same prefix as the click logger; a null
 * response.body() is skipped.
 */
public final class TrackAdObserver<T> implements Consumer<Response<TrackAD>> {
    public static final TrackAdObserver INSTANCE = new TrackAdObserver();

    public final void accept(Response<TrackAD> response) {
        TrackAD trackAdResponse = (TrackAD) response.body();
        if (trackAdResponse != null) {
            StringBuilder stringBuilder = IntentFactory.newStringBuilder("myViewDataOnlineInquiry ");
            stringBuilder.append(trackAdResponse.isSuccess());
            Object[] args = new Object[0];
            Timber.d(stringBuilder.toString(), args);
        }
    }
}
