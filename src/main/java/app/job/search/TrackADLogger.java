/*
 * Success consumer that logs the success flag of a tracking response at debug level. A null body
 * is skipped, nothing is published, and the shared instance holds no state.
 */
package app.job.search;

import io.reactivex.functions.Consumer;
import retrofit2.Response;
import timber.log.Timber;

import tw.com.ixralor.model.data.responseData.TrackAD;

public final class TrackADLogger<T> implements Consumer {
    public static final TrackADLogger INSTANCE = new TrackADLogger();

    public TrackADLogger() {
    }

    @Override
    public void accept(Object o) {
        TrackAD data = (TrackAD) ((Response) o).body();
        if (data != null) {
            Timber.d("myViewDataJobDetail " + data.isSuccess(), new Object[0]);
        }
    }
}
