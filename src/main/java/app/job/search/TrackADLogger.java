package app.job.search;

import tw.com.ixralor.model.data.responseData.TrackAD;

public final class TrackADLogger<T> implements k2.b.t.c_2 {
    public static final TrackADLogger INSTANCE = new TrackADLogger();

    public TrackADLogger() {
    }

    @Override
    public void a(Object o) {
        TrackAD data = (TrackAD) ((p2.x) o).b;
        if (data != null) {
            q2.a.a.d.a("myViewDataJobDetail " + data.isSuccess(), new Object[0]);
        }
    }
}
