package tw.com.ixralor.utils.menus;

import kotlin.jvm.internal.Lambda;

import qe.MainAdapter;

import kotlin.jvm.functions.Function0;

/**
 * Shared stateless factory. Every invoke() call builds a new MainAdapter, so it is the caller
 * that keeps a single instance.
 */
public final class MainAdapterProvider extends Lambda implements Function0 {
    public static final MainAdapterProvider INSTANCE = new MainAdapterProvider();

    public MainAdapterProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new MainAdapter();
    }
}
