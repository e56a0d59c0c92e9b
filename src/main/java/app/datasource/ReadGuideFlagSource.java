/*
 * Emits the isGuide flag from the online-inquiry preferences file, defaulting to true when it has
 * never been written.
 */
package app.datasource;

import io.reactivex.SingleOnSubscribe;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.SingleEmitter;
public final class ReadGuideFlagSource<T> implements SingleOnSubscribe<Boolean> {

    public final OnlineInquiryLocalDataSource inquirySource;

    public ReadGuideFlagSource(
            OnlineInquiryLocalDataSource inquirySource) {
        super();
        this.inquirySource = inquirySource;
    }

    @Override
    public final void subscribe(SingleEmitter<Boolean> it) {

        if (it == null) {
            Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        }

        // The default here is true, while ReadResumeGuideSource defaults its own flag to false;
        // the two keys live in different files.
        boolean showResumeGuide = inquirySource.preferences
                .getBoolean("isGuide", true);

        it.onSuccess(showResumeGuide);
    }
}
