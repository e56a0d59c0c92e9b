/*
 * Holds only a private SharedPreferences, opened as "onlineInquiryDataSource" by default.
 * ReadGuideFlagSource reads the isGuide flag from it.
 */
package app.datasource;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;
import android.content.SharedPreferences;

import tw.com.ixralor.FindJobApplication;

public final class OnlineInquiryLocalDataSource {

    public final SharedPreferences preferences;

    /**
     * defaultsMask 位元 1 使用預設的 SharedPreferences
     */
    public OnlineInquiryLocalDataSource(
            SharedPreferences preferences,
            int defaultsMask
    ) {

        super();

        // Only bit 1 is checked. With mask 0 the caller must pass non-null preferences, or the
        // check below throws.
        if ((defaultsMask & 1) != 0) {
            preferences = FindJobApplication.getApplication().getSharedPreferences("onlineInquiryDataSource", Context.MODE_PRIVATE);
            Intrinsics.checkNotNullExpressionValue(preferences, "FindJobApplication.appli\u2026ME, Context.MODE_PRIVATE)");
        }
        if (preferences == null) {
            Intrinsics.checkNotNullParameter(preferences, "sharedPreferences");
            throw null;
        }

        this.preferences = preferences;
    }

    public static final class Holder {
        public static final Holder INSTANCE = null;

        /**
         * Built with mask 1 when Holder is first used, so the default file is opened at that
         * moment.
         */
        public static final OnlineInquiryLocalDataSource DEFAULT = new OnlineInquiryLocalDataSource(null, 1);
    }
}
