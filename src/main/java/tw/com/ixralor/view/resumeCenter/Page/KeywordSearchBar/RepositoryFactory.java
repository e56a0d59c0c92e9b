/*
 * Zero-argument lazy initializer, shared as a single INSTANCE, whose invoke builds a new
 * KeywordRepository every time it runs.
 */
package tw.com.ixralor.view.resumeCenter.Page.KeywordSearchBar;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import repository.KeywordRepository;

// 延遲初始化時提供 Repository 實例
public final class RepositoryFactory extends Lambda implements Function0 {

    public static final RepositoryFactory INSTANCE = new RepositoryFactory();

    public RepositoryFactory() {
        // Arity 0, matching Function0.
        super(0);
    }

    @Override
    public Object invoke() {
        return new KeywordRepository();
    }
}
