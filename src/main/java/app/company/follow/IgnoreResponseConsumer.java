/*
 * Stateless consumer that drops a Retrofit response; JobListViewModel.loadJobs uses its single
 * instance because doOnSuccess already handles the body.
 */
package app.company.follow;

import io.reactivex.functions.Consumer;

public final class IgnoreResponseConsumer<T> implements Consumer<retrofit2.Response> {
    public static final IgnoreResponseConsumer instance = new IgnoreResponseConsumer<>();

    @Override
    public void accept(retrofit2.Response response) {
        // The response is ignored.
    }
}
