/*
 * A stateless Kotlin Function0 that returns BlueKai.getInstance() each time it is invoked;
 * LoginViewModel hands its shared INSTANCE to kotlin.LazyKt.lazy.
 */
package app.feature.jobs;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.bluekai.sdk.BlueKai;

public final class BlueKaiInstanceProvider extends Lambda<BlueKai> implements Function0<BlueKai> {
    public static final BlueKaiInstanceProvider INSTANCE;

    @Override
    public BlueKai invoke() {
        return BlueKai.getInstance();
    }

    public BlueKaiInstanceProvider() {
        // The 0 is the function's arity, which Kotlin's Lambda base class takes.
        super(0);
    }

    static {
        INSTANCE = new BlueKaiInstanceProvider();
    }
}
