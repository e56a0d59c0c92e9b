package app.subscribers;

import p2.x;

/**
 * 忽略成功後回傳的 [x]
 */
public final class EmptyJobResponseConsumer<T> implements k2.b.t.c_2 {

    public static final EmptyJobResponseConsumer INSTANCE = new EmptyJobResponseConsumer<>();

    @Override
    public void a(Object o) {
        // The cast is the only effect; a value that is not an x throws ClassCastException.
        x response = (x) o;
    }
}
