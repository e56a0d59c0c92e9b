package app.inquiry.online;

import k2.b.t.c_2;
import p2.x;

import app.util.text.IntentFactory;
import tw.com.ixralor.model.data.responseData.TrackAD;

/**
 * Logs isSuccess of an ad tracking result under the same prefix as the click logger; a null
 * response.b is skipped.
 */
public final class TrackAdObserver<T> implements c_2<x<TrackAD>> {
    public static final TrackAdObserver INSTANCE = new TrackAdObserver();

    public final void a(x<TrackAD> response) {
        TrackAD trackAdResponse = (TrackAD) response.b;
        if (trackAdResponse != null) {
            StringBuilder stringBuilder = IntentFactory.newStringBuilder("myViewDataOnlineInquiry ");
            stringBuilder.append(trackAdResponse.isSuccess());
            Object[] args = new Object[0];
            q2.a.a.d.a(stringBuilder.toString(), args);
        }
    }
}
