package app.job.search;

import com.bluekai.sdk.BlueKai;

/**
 * Stateless supplier for blueKaiLazy. Each a() call returns BlueKai.getInstance().
 */
public final class BlueKaiProvider extends l2.r.b.e implements l2.r.a.a<BlueKai> {
    public static final BlueKaiProvider INSTANCE = new BlueKaiProvider();

    public BlueKaiProvider() {
        super(0);
    }

    @Override
    public Object a() {
        return BlueKai.getInstance();
    }
}
