package app.feature.jobs;

import tw.com.ixralor.model.data.responseData.TrackAD;

/**
 * Only logs the success flag of a track-ad response. A null body logs nothing.
 */
public final class TrackAdConsumer<T> implements k2.b.t.c_2 {
    public static final TrackAdConsumer INSTANCE = new TrackAdConsumer<>();

    @Override
    public void a(Object o) {
        // The body is the b field of the p2.x response.
        TrackAD trackAd = (TrackAD) ((p2.x) o).b;
        if (trackAd != null) {
            String message = new StringBuilder("myViewDataJobApply ").append(trackAd.isSuccess()).toString();
            q2.a.a.d.a(message, new Object[0]);
        }
    }
}
