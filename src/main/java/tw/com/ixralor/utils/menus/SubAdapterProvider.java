package tw.com.ixralor.utils.menus;

import kotlin.jvm.internal.Lambda;

import qe.SubAdapter;

import kotlin.jvm.functions.Function0;

/**
 * Shared stateless factory. Every invoke() call builds a new SubAdapter, so it is the caller that
 * keeps a single instance.
 */
public final class SubAdapterProvider extends Lambda implements Function0 {
    public static final SubAdapterProvider INSTANCE = new SubAdapterProvider();

    public SubAdapterProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new SubAdapter();
    }
}
