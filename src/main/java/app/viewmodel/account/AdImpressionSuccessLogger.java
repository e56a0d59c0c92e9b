package app.viewmodel.account;

import p2.x;

import tw.com.ixralor.model.data.responseData.AdImpressionCount;

/**
 * 記錄廣告曝光次數結果
 */
public final class AdImpressionSuccessLogger<T> implements k2.b.t.c_2 {
    public static final AdImpressionSuccessLogger instance = new AdImpressionSuccessLogger<>();

    @Override
    public void a(Object response) {
        // Only logs the success field. A null body logs nothing, and nothing is stored.
        AdImpressionCount count = (AdImpressionCount) ((x) response).b;
        if (count != null) {
            q2.a.a.d.a(i2.a.a.a.a.a("myViewDataAccount2 ").append(count.getSuccess()).toString(), new Object[0]);
        }

    }
}
