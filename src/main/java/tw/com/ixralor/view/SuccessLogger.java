package tw.com.ixralor.view;

import l2.n;
import l2.r.a.b;
import l2.r.b.e;

import q2.a.a;

/**
 * Success handler for the version check. It logs a fixed line and ignores the saved flag.
 */
public final class SuccessLogger extends e implements b<Boolean, n> {
    public static final SuccessLogger INSTANCE = new SuccessLogger();

    @Override
    public n a(Boolean saved) {
        a.d.a("hihihi ss", new Object[0]);
        return n.a;
    }

    public SuccessLogger() {
        super(1);
    }
}
