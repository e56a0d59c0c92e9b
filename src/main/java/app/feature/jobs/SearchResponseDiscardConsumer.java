/*
 * Shared success handler that casts its value to a Retrofit response and ignores it. Its single
 * INSTANCE is reused by every caller.
 */
package app.feature.jobs;

public final class SearchResponseDiscardConsumer<T> implements io.reactivex.functions.Consumer {
    public static final SearchResponseDiscardConsumer INSTANCE = new SearchResponseDiscardConsumer<>();

    // The response is ignored.
    @Override
    public void accept(Object o) {
        retrofit2.Response response = (retrofit2.Response) o;
    }
}
