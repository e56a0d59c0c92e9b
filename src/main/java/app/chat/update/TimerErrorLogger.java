/*
 * Treats its argument as a Throwable, logs it at debug level with a timer prefix and prints its
 * stack trace; a non-Throwable argument fails the cast.
 */
package app.chat.update;

import io.reactivex.functions.Consumer;
import timber.log.Timber;
public final class TimerErrorLogger<T> implements Consumer<Object> {
    public static final TimerErrorLogger INSTANCE = new TimerErrorLogger();

    @Override
    public void accept(Object obj) {
        Throwable t = (Throwable) obj;
        Timber.d("timer exp " + t, new Object[0]);
        t.printStackTrace();
    }
}
