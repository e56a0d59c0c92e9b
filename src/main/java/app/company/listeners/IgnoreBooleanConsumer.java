package app.company.listeners;

import h2.o.p;

// Observer that ignores the emitted value
public final class IgnoreBooleanConsumer<T> implements p {
    /**
     * Stateless, so one shared instance can serve every subscriber.
     */
    public static final IgnoreBooleanConsumer INSTANCE = new IgnoreBooleanConsumer<>();

    @Override
    public void a(Object value) {
    }
}
