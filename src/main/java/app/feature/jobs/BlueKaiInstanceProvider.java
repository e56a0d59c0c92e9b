package app.feature.jobs;

import com.bluekai.sdk.BlueKai;

/**
 * Returns BlueKai.getInstance() on each call; LoginViewModel uses it through its blueKai delegate.
 */
public final class BlueKaiInstanceProvider extends l2.r.b.e implements l2.r.a.a<BlueKai> {
    public static final BlueKaiInstanceProvider INSTANCE;

    @Override
    public BlueKai a() {
        return BlueKai.getInstance();
    }

    public BlueKaiInstanceProvider() {
        super(0);
    }

    static {
        INSTANCE = new BlueKaiInstanceProvider();
    }
}
