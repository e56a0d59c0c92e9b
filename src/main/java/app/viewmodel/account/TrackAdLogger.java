package app.viewmodel.account;

import p2.x;

import tw.com.ixralor.model.data.responseData.TrackAD;

public final class TrackAdLogger<T> implements k2.b.t.c_2 {
    public static final TrackAdLogger instance = new TrackAdLogger<>();

    @Override
    public void a(Object response) {
        // Logs only the success flag of a non-null body; nothing reaches observers.
        TrackAD trackAd = (TrackAD) ((x) response).b;
        if (trackAd != null) {
            q2.a.a.d.a(i2.a.a.a.a.a("myViewDataAccount2 ").append(trackAd.isSuccess()).toString(), new Object[0]);
        }

    }
}
