/*
 * Wraps BlueKai.getInstance() as a zero-argument Kotlin function object, so the SDK singleton is
 * fetched anew on each invoke; INSTANCE is shared by callers.
 */
package app.login.rx;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.bluekai.sdk.BlueKai;

/**
 * Returns BlueKai.getInstance() each time invoke() is called.
 */
public final class BlueKaiInstanceGetter extends Lambda<BlueKai> implements Function0<BlueKai> {
    public static final BlueKaiInstanceGetter INSTANCE = new BlueKaiInstanceGetter();

    public BlueKaiInstanceGetter() {
        // Arity 0 tells the Kotlin Lambda base class that invoke takes no arguments.
        super(0);
    }

    @Override
    public BlueKai invoke() {
        return BlueKai.getInstance();
    }
}
