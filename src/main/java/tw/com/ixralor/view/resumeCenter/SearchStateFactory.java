package tw.com.ixralor.view.resumeCenter;

import ac.f_2;

import rh.SearchState;

import zb.a_2;

/**
 * Lazy producer for the search state. Each b() call returns a new SearchState.
 */
public final class SearchStateFactory extends f_2 implements a_2 {
    public static final SearchStateFactory INSTANCE = new SearchStateFactory();

    public SearchStateFactory() {
        super(0);
    }

    @Override
    public Object b() {
        return new SearchState();
    }
}
