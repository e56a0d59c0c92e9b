/*
 * RxJava Function that hands each old-chat Response to the owning handler's repository.fillMapUrls
 * and then emits that same Response, so the step exists for its side effect.
 */
package app.inquiry.remote;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Response;

public final class LoadOldChatMapper<T, R> implements Function {

    public final OnlineInquiryRepositoryImpl.LoadOldChatHandler handler;

    @Override
    public Object apply(Object obj) {
        Response xVar = (Response) obj;
        // A null input throws before fillMapUrls runs.
        if (xVar == null) {
            Intrinsics.checkNotNullParameter(xVar, "it");
            throw null;
        }
        handler.repository.fillMapUrls(xVar);
        return xVar;
    }

    public LoadOldChatMapper(OnlineInquiryRepositoryImpl.LoadOldChatHandler loadOldChatHandler) {
        this.handler = loadOldChatHandler;
    }
}
