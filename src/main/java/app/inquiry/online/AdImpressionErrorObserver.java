package app.inquiry.online;

import k2.b.t.c_2;

import app.util.text.IntentFactory;

/**
 * Only logs the failure under the same prefix. No state changes and no retry.
 */
public final class AdImpressionErrorObserver<T> implements c_2<Throwable> {
    public static final AdImpressionErrorObserver INSTANCE = new AdImpressionErrorObserver();

    public final void a(Throwable throwable) {
        String message = IntentFactory.buildPrefixedErrorMessage("myViewDataOnlineInquiry ", throwable);
        Object[] args = new Object[0];
        q2.a.a.d.a(message, args);
    }
}
