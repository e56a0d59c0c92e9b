/*
 * Shared stateless consumer that logs the success flag of a track-ad response at debug level.
 */
package app.viewmodel.account;

import timber.log.Timber;

import io.reactivex.functions.Consumer;
import retrofit2.Response;
import tw.com.ixralor.model.data.responseData.TrackAD;

public final class TrackAdLogger<T> implements Consumer {
    public static final TrackAdLogger instance = new TrackAdLogger<>();

    @Override
    public void accept(Object response) {
        // A null body, as a failed HTTP call can give, is skipped without logging.
        TrackAD trackAd = (TrackAD) ((Response) response).body();
        if (trackAd != null) {
            Timber.d(new StringBuilder("myViewDataAccount2 ").append(trackAd.isSuccess()).toString(), new Object[0]);
        }

    }
}
