/*
 * Logs the success flag of a TrackAD response body with a fixed prefix, through a shared stateless
 * INSTANCE; nothing is logged when the body is null.
 */
package app.feature.jobs;

import tw.com.ixralor.model.data.responseData.TrackAD;

public final class TrackAdConsumer<T> implements io.reactivex.functions.Consumer {
    public static final TrackAdConsumer INSTANCE = new TrackAdConsumer<>();

    @Override
    public void accept(Object o) {
        // The body is the b field of the retrofit2.Response response.
        TrackAD trackAd = (TrackAD) ((retrofit2.Response) o).body();
        if (trackAd != null) {
            // The body's boolean is appended, so true gives "myViewDataJobApply true".
            String message = new StringBuilder("myViewDataJobApply ").append(trackAd.isSuccess()).toString();
            timber.log.Timber.d(message, new Object[0]);
        }
    }
}
