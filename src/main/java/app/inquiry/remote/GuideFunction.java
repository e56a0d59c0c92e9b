package app.inquiry.remote;

import p2.x;

import tw.com.ixralor.model.data.responseData.OnlineInquiry;

/**
 * 依登入狀態與本地設定決定是否顯示 guide
 * */
public final class GuideFunction<T1, T2, R> implements k2.b.t.b {

    public static final GuideFunction INSTANCE = new GuideFunction();

    @Override
    public Object a(Object obj, Object obj2) {
        x api = (x) obj;
        Boolean local = (Boolean) obj2;

        if (api == null) {
            l2.r.b.d.a("api");
            throw null;
        }

        if (local == null) {
            l2.r.b.d.a("local");
            throw null;
        }

        OnlineInquiry r = (OnlineInquiry) api.b;

        // A null body passes through untouched; otherwise guide is true only when logged in and
        // the local flag is true, mutating the response in place.
        if (r != null) {
            // 繼續顯示 guide 的條件
            r.setGuide(r.isLogin() & local);
        }

        return api;
    }
}
