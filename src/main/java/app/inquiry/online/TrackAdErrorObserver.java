package app.inquiry.online;

import k2.b.t.c_2;

import app.util.text.IntentFactory;

/**
 * Only logs; a tracking failure leaves all screen state unchanged.
 */
public final class TrackAdErrorObserver<T> implements c_2<Throwable> {
    public static final TrackAdErrorObserver INSTANCE = new TrackAdErrorObserver();

    public final void a(Throwable throwable) {
        String message = IntentFactory.buildPrefixedErrorMessage("myViewDataOnlineInquiry ", throwable);
        Object[] args = new Object[0];
        q2.a.a.d.a(message, args);
    }
}
