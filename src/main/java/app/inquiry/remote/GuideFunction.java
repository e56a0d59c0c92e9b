/*
 * RxJava BiFunction, exposed as a shared INSTANCE, that pairs an inquiry API Response with a local
 * Boolean and sets the body's guide flag true only when the user is logged in and the local flag
 * is true.
 */
package app.inquiry.remote;

import io.reactivex.functions.BiFunction;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Response;

import tw.com.ixralor.model.data.responseData.OnlineInquiry;

/**
 * 依登入狀態與本地設定決定是否顯示 guide
 * */
public final class GuideFunction<T1, T2, R> implements BiFunction {

    public static final GuideFunction INSTANCE = new GuideFunction();

    @Override
    public Object apply(Object obj, Object obj2) {
        Response api = (Response) obj;
        Boolean local = (Boolean) obj2;

        if (api == null) {
            Intrinsics.checkNotNullParameter(api, "api");
            throw null;
        }

        if (local == null) {
            Intrinsics.checkNotNullParameter(local, "local");
            throw null;
        }

        // A null body, such as on an error response, passes through with its guide flag untouched.
        OnlineInquiry r = (OnlineInquiry) api.body();

        if (r != null) {
            // 繼續顯示 guide 的條件
            r.setGuide(r.isLogin() & local);
        }

        return api;
    }
}
