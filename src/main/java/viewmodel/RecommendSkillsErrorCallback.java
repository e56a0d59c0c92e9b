package viewmodel;

import io.reactivex.functions.Consumer;

/** The recommended skills could not be had: the page shows none. */
public final class RecommendSkillsErrorCallback implements Consumer<Throwable> {
    public static final RecommendSkillsErrorCallback INSTANCE = new RecommendSkillsErrorCallback();

    @Override
    public void accept(Throwable error) {
        error.printStackTrace();
    }
}
