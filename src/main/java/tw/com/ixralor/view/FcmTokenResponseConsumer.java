package tw.com.ixralor.view;

import k2.b.t.c_2;

import p2.x;

/**
 * Ignores the version-check response that follows the token save.
 */
public final class FcmTokenResponseConsumer<T> implements c_2 {
    public static final FcmTokenResponseConsumer INSTANCE = new FcmTokenResponseConsumer<>();

    @Override
    public void a(Object result) {
        x response = (x) result;
    }
}
