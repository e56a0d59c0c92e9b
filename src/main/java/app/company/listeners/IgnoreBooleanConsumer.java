package app.company.listeners;

import androidx.lifecycle.Observer;

// Observer that ignores the emitted value
public final class IgnoreBooleanConsumer<T> implements Observer {
    /**
     * Stateless, so one shared instance can serve every subscriber.
     */
    public static final IgnoreBooleanConsumer INSTANCE = new IgnoreBooleanConsumer<>();

    @Override
    public void onChanged(Object value) {
    }
}
