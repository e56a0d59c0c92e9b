package tw.com.ixralor.view.resumeCenter;

import rh.SearchState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy producer for the search state. Each invoke() call returns a new SearchState.
 */
public final class SearchStateFactory extends Lambda implements Function0 {
    public static final SearchStateFactory INSTANCE = new SearchStateFactory();

    public SearchStateFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new SearchState();
    }
}
