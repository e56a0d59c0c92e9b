/*
 * Supplies the BlueKai singleton to a Kotlin lazy delegate, which calls invoke() once and caches
 * the result.
 */
package app.job.search;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.bluekai.sdk.BlueKai;

/**
 * Stateless supplier for blueKaiLazy. Each invoke() call returns BlueKai.getInstance().
 */
public final class BlueKaiProvider extends Lambda<BlueKai> implements Function0<BlueKai> {
    public static final BlueKaiProvider INSTANCE = new BlueKaiProvider();

    public BlueKaiProvider() {
        // Arity 0 matches the no-argument invoke() of Function0.
        super(0);
    }

    @Override
    public BlueKai invoke() {
        return BlueKai.getInstance();
    }
}
