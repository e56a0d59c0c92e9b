package app.ui.event;

import h2.o.j;
import h2.o.o;
import h2.o.p;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 用途: 單次發生的通知事件, ex:提示, 導頁...
 */
public class SingleLiveEvent<T> extends o<T> {
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void a(j owner, final p<? super T> observer) {
        if (c > 0) {
            q2.a.a.d.b("SingleLiveEvent: Multiple observers registered but only one will be notified of changes.", new Object[0]);
        }

        super.a(owner, new p<T>() {
            @Override
            public void a(T t) {
                // Only the first delivery after a set clears the flag, so a value reaches the
                // observer once and is not replayed on a later delivery.
                if (pending.compareAndSet(true, false)) {
                    observer.a(t);
                }

            }
        });
    }

    @Override
    public void b(T t) {
        // Set before the value goes out so the wrapping observer lets it through.
        pending.set(true);
        super.b(t);
    }
}
