/*
 * Emits the IS_SHOW_RESUME_GUIDE flag from the account preferences file on each subscription.
 */
package app.datasource;

import io.reactivex.SingleOnSubscribe;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.SingleEmitter;
/**
 * 協助讀取履歷教學
 */
public final class ReadResumeGuideSource<T> implements SingleOnSubscribe<Boolean> {

    public final AccountLocalDataSource accountSource;

    public ReadResumeGuideSource(
            AccountLocalDataSource accountSource) {
        super();
        this.accountSource = accountSource;
    }

    @Override
    public final void subscribe(SingleEmitter<Boolean> it) {

        if (it == null) {
            Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        }

        // Defaults to false, so the flag reads as off until true is stored under this key.
        // WriteBooleanPreferenceSource, which can write any boolean key, is one way to store it.
        boolean showResumeGuide = accountSource.sharedPreferences
                .getBoolean("IS_SHOW_RESUME_GUIDE", false);

        it.onSuccess(showResumeGuide);
    }
}
