package tw.com.ixralor.view;

import l2.n;
import l2.r.a.b;
import l2.r.b.d;
import l2.r.b.e;

/**
 * Error handler for the foreground version check. It prints the stack trace, logs the error, and
 * rejects a null throwable.
 */
public final class ThrowableLogger extends e implements b<Throwable, n> {
    public static final ThrowableLogger INSTANCE = new ThrowableLogger();

    @Override
    public n a(Throwable it) {
        if (it == null) {
            d.a("it");
            throw null;
        }
        it.printStackTrace();
        q2.a.a.d.a(i2.a.a.a.a.a(it, new StringBuilder().append("hihihi ee ")), new Object[0]);
        return n.a;
    }

    public ThrowableLogger() {
        super(1);
    }
}
