/*
 * Stateless Retrofit response consumer that does nothing with its argument and is shared through
 * one static instance.
 */
package app.company.follow;

import io.reactivex.functions.Consumer;

public final class PlaceholderResponseConsumer<T> implements Consumer<retrofit2.Response> {
    public static final PlaceholderResponseConsumer instance = new PlaceholderResponseConsumer<>();

    @Override
    public void accept(retrofit2.Response response) {
        // The response is ignored.
    }
}
