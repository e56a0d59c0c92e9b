package tw.com.ixralor.utils.menus;

import lambdas.LambdaBase;

import qe.MainAdapter;

import zb.Producer;

/**
 * Shared stateless factory. Every produce() call builds a new MainAdapter, so it is the caller
 * that keeps a single instance.
 */
public final class MainAdapterProvider extends LambdaBase implements Producer {
    public static final MainAdapterProvider INSTANCE = new MainAdapterProvider();

    public MainAdapterProvider() {
        super(0);
    }

    @Override
    public Object produce() {
        return new MainAdapter();
    }
}
