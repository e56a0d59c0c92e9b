/*
 * Stateless consumer that discards every value it receives; reuse the shared INSTANCE, since an
 * instance holds no state.
 */
package app.chat.update;

import io.reactivex.functions.Consumer;
public final class IgnoreResultConsumer<T> implements Consumer<Object> {
    public static final IgnoreResultConsumer INSTANCE = new IgnoreResultConsumer();

    public IgnoreResultConsumer() {
    }

    @Override
    public void accept(Object obj) {
    }
}
