/*
 * Success callback for the version check in ApplicationObserver.onForeground: a one-argument
 * Kotlin function that writes a fixed debug line through Timber, ignores its Boolean and returns
 * Unit.
 */
package tw.com.ixralor.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

public final class SuccessLogger extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public static final SuccessLogger INSTANCE = new SuccessLogger();

    @Override
    public Unit invoke(Boolean saved) {
        Timber.d("hihihi ss", new Object[0]);
        return Unit.INSTANCE;
    }

    public SuccessLogger() {
        super(1);
    }
}
