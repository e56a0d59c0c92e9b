package app.login.rx;

import com.bluekai.sdk.BlueKai;

/**
 * Returns BlueKai.getInstance() each time a() is called.
 */
public final class BlueKaiInstanceGetter extends l2.r.b.e implements l2.r.a.a<BlueKai> {
    public static final BlueKaiInstanceGetter INSTANCE = new BlueKaiInstanceGetter();

    public BlueKaiInstanceGetter() {
        super(0);
    }

    @Override
    public BlueKai a() {
        return BlueKai.getInstance();
    }
}
