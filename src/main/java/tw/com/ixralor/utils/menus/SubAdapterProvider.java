package tw.com.ixralor.utils.menus;

import lambdas.LambdaBase;

import qe.SubAdapter;

import zb.Producer;

/**
 * Shared stateless factory. Every produce() call builds a new SubAdapter, so it is the caller that
 * keeps a single instance.
 */
public final class SubAdapterProvider extends LambdaBase implements Producer {
    public static final SubAdapterProvider INSTANCE = new SubAdapterProvider();

    public SubAdapterProvider() {
        super(0);
    }

    @Override
    public Object produce() {
        return new SubAdapter();
    }
}
