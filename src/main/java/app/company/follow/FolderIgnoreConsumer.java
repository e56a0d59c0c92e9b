/*
 * Consumer that discards any Retrofit response, shared through one static instance because it
 * holds no state.
 */
package app.company.follow;

import io.reactivex.functions.Consumer;

public final class FolderIgnoreConsumer<T> implements Consumer<retrofit2.Response> {
    public static final FolderIgnoreConsumer instance = new FolderIgnoreConsumer<>();

    @Override
    public void accept(retrofit2.Response response) {
        // The response is ignored.
    }
}
