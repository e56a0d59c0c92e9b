/*
 * Error callback for the version check in ApplicationObserver.onForeground: prints the throwable's
 * stack trace and writes it, after a fixed prefix, as a Timber debug line.
 */
package tw.com.ixralor.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import timber.log.Timber;

public final class ThrowableLogger extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final ThrowableLogger INSTANCE = new ThrowableLogger();

    @Override
    public Unit invoke(Throwable it) {
        // A null argument throws from checkNotNullParameter before anything is logged.
        if (it == null) {
            Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        }
        it.printStackTrace();
        Timber.d(new StringBuilder().append("hihihi ee ").append(it).toString(), new Object[0]);
        return Unit.INSTANCE;
    }

    public ThrowableLogger() {
        super(1);
    }
}
