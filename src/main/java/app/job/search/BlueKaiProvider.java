package app.job.search;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.bluekai.sdk.BlueKai;

/**
 * Stateless supplier for blueKaiLazy. Each a() call returns BlueKai.getInstance().
 */
public final class BlueKaiProvider extends Lambda implements Function0<BlueKai> {
    public static final BlueKaiProvider INSTANCE = new BlueKaiProvider();

    public BlueKaiProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return BlueKai.getInstance();
    }
}
