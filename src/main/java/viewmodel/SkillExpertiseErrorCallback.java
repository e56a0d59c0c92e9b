package viewmodel;

import io.reactivex.functions.Consumer;

/** A section load that failed to reach the server: the page keeps what it shows. */
public final class SkillExpertiseErrorCallback implements Consumer<Throwable> {
    public static final SkillExpertiseErrorCallback INSTANCE = new SkillExpertiseErrorCallback();

    @Override
    public void accept(Throwable error) {
        error.printStackTrace();
    }
}
