/*
 * Stateless shared consumer that discards every item; restartTimer passes INSTANCE for the update
 * stream's items.
 */
package app.chat.update;

import io.reactivex.functions.Consumer;
public final class IgnoreChatUpdateConsumer<T> implements Consumer<Object> {
    public static final IgnoreChatUpdateConsumer INSTANCE = new IgnoreChatUpdateConsumer();

    @Override
    public void accept(Object obj) {
    }
}
