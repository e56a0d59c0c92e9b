package app.company.follow;

import io.reactivex.functions.Consumer;

/**
 * Stateless, so the single shared instance can serve any subscription.
 */
public final class JobListIgnoreConsumer<T> implements Consumer<p2.x> {
    public static final JobListIgnoreConsumer instance = new JobListIgnoreConsumer<>();

    @Override
    public void accept(p2.x response) {
        // The response is ignored.
    }
}
