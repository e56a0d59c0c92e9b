package app.subscribers;

import retrofit2.Response;
import io.reactivex.functions.Consumer;

/**
 * 忽略成功後回傳的 [Response]
 */
public final class EmptyPageResponseConsumer<T> implements Consumer {

    public static final EmptyPageResponseConsumer INSTANCE = new EmptyPageResponseConsumer<>();

    @Override
    public void accept(Object o) {
        // The cast is the only effect; a value that is not a Response throws ClassCastException.
        Response response = (Response) o;
    }
}
