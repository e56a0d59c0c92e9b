package tw.com.ixralor.view;

import k2.b.t.c_2;

/**
 * Ignores any error from the token save or version check.
 */
public final class FcmTokenErrorConsumer<T> implements c_2 {
    public static final FcmTokenErrorConsumer INSTANCE = new FcmTokenErrorConsumer<>();

    @Override
    public void a(Object result) {
        Throwable th = (Throwable) result;
    }
}
