/*
 * Holds a private preferences file and a Gson used to store whole objects as JSON strings under
 * single keys. The sources in this package read and write the check-version, menu and viewed-jobs
 * entries through it.
 */
package app.datasource;

import com.google.gson.Gson;
import android.content.Context;
import kotlin.jvm.internal.Intrinsics;
import android.content.SharedPreferences;

import tw.com.ixralor.FindJobApplication;

public final class JsonLocalDataSource {

    public final SharedPreferences sharedPreferences;
    /**
     * Unlike in AccountLocalDataSource, this field is not final. Sources read whichever Gson is
     * set at the moment they are subscribed.
     */
    public Gson gson;

    /**
     * defaultsMask 位元 1 使用預設的 SharedPreferences，位元 2 使用新的 gson
     */
    public JsonLocalDataSource(
            SharedPreferences sharedPreferences,
            Gson gson,
            int defaultsMask) {

        super();

        // With Holder's mask 3 both arguments are replaced: the file becomes "JsonLocalDataSource"
        // and a new default Gson is created.
        if ((defaultsMask & 1) != 0) {
            sharedPreferences = FindJobApplication.getApplication().getSharedPreferences("JsonLocalDataSource", Context.MODE_PRIVATE);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "FindJobApplication.appli\u2026ME, Context.MODE_PRIVATE)");
        }
        if ((defaultsMask & 2) != 0) {
            gson = new Gson();
        }
        if (sharedPreferences == null) {
            Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
            throw null;
        }
        if (gson == null) {
            Intrinsics.checkNotNullParameter(gson, "gson");
            throw null;
        }

        this.sharedPreferences = sharedPreferences;
        this.gson = gson;
    }

    public static final class Holder {
        public static final Holder INSTANCE = new Holder();

        public static final JsonLocalDataSource DEFAULT = new JsonLocalDataSource(null, null, 3);
    }
}
