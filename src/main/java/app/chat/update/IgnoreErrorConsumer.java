/*
 * Stateless shared consumer that discards what it gets; restartTimer passes INSTANCE as the update
 * stream's error handler, so errors vanish.
 */
package app.chat.update;

import io.reactivex.functions.Consumer;
public final class IgnoreErrorConsumer<T> implements Consumer<Object> {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    @Override
    public void accept(Object obj) {
    }
}
