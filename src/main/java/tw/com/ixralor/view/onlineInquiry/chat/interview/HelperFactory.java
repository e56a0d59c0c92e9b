package tw.com.ixralor.view.onlineInquiry.chat.interview;

import app.ui.toast.CustomToast;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared initializer whose invoke() returns a new CustomToast on every call. It backs the messenger
 * field.
 */
public final class HelperFactory extends Lambda<CustomToast> implements Function0<CustomToast> {
    public static final HelperFactory INSTANCE;

    public HelperFactory() {
        super(0);
    }

    static {
        INSTANCE = new HelperFactory();
    }

    @Override
    public CustomToast invoke() {
        return new CustomToast();
    }
}
