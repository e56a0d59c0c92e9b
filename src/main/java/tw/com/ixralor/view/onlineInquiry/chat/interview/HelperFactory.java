package tw.com.ixralor.view.onlineInquiry.chat.interview;

import app.ui.toast.CustomToast;

import l2.r.a.a;
import l2.r.b.e;

/**
 * Shared initializer whose a() returns a new CustomToast on every call. It backs the messenger
 * field.
 */
public final class HelperFactory extends e implements a<CustomToast> {
    public static final HelperFactory INSTANCE;

    public HelperFactory() {
        super(0);
    }

    static {
        INSTANCE = new HelperFactory();
    }

    @Override
    public CustomToast a() {
        return new CustomToast();
    }
}
