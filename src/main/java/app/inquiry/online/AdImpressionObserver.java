package app.inquiry.online;

import k2.b.t.c_2;
import p2.x;

import app.util.text.IntentFactory;
import tw.com.ixralor.model.data.responseData.AdImpressionCount;

/**
 * Logs the success flag of an ad click result; a null response.b is skipped. One shared INSTANCE
 * serves all calls, since it holds no state.
 */
public final class AdImpressionObserver<T> implements c_2<x<AdImpressionCount>> {
    public static final AdImpressionObserver INSTANCE = new AdImpressionObserver();

    public final void a(x<AdImpressionCount> response) {
        AdImpressionCount adImpressionCountResponse = (AdImpressionCount) response.b;
        if (adImpressionCountResponse != null) {
            StringBuilder stringBuilder = IntentFactory.newStringBuilder("myViewDataOnlineInquiry ");
            stringBuilder.append(adImpressionCountResponse.getSuccess());
            Object[] args = new Object[0];
            q2.a.a.d.a(stringBuilder.toString(), args);
        }
    }
}
