package app.subscribers;

import retrofit2.Response;
import io.reactivex.functions.Consumer;

/**
 * 忽略成功後回傳的 [Response]
 */
public final class EmptyResponseConsumer<T> implements Consumer {

    /**
     * Shared instance; the class holds no state, so one copy serves every caller.
     */
    public static final EmptyResponseConsumer INSTANCE = new EmptyResponseConsumer<>();

    @Override
    public void accept(Object o) {
        // The cast is the only effect; a value that is not a Response throws ClassCastException.
        Response response = (Response) o;
    }
}
