/*
 * Stateless consumer that discards every value it receives; reuse INSTANCE, since an instance
 * holds no state.
 */
package app.chat.update;

import io.reactivex.functions.Consumer;
public final class IgnoreJobConsumer<T> implements Consumer<Object> {
    public static final IgnoreJobConsumer INSTANCE = new IgnoreJobConsumer();

    public IgnoreJobConsumer() {
    }

    @Override
    public void accept(Object obj) {
    }
}
