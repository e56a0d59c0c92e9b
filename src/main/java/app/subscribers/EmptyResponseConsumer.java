package app.subscribers;

import p2.x;

/**
 * 忽略成功後回傳的 [x]
 */
public final class EmptyResponseConsumer<T> implements k2.b.t.c_2 {

    /**
     * Shared instance; the class holds no state, so one copy serves every caller.
     */
    public static final EmptyResponseConsumer INSTANCE = new EmptyResponseConsumer<>();

    @Override
    public void a(Object o) {
        // The cast is the only effect; a value that is not an x throws ClassCastException.
        x response = (x) o;
    }
}
