package app.datasource;

import android.content.Context;
import android.content.SharedPreferences;

import tw.com.ixralor.FindJobApplication;

public final class JsonLocalDataSource {

    public final SharedPreferences sharedPreferences;
    public i2.e.c.j gson;

    /**
     * defaultsMask 位元 1 使用預設的 SharedPreferences，位元 2 使用新的 gson
     */
    public JsonLocalDataSource(
            SharedPreferences sharedPreferences,
            i2.e.c.j gson,
            int defaultsMask) {

        super();

        // Bit 1 replaces any passed preferences with the private "JsonLocalDataSource" file. With
        // mask 3, both arguments are ignored.
        if ((defaultsMask & 1) != 0) {
            sharedPreferences = FindJobApplication.getApplication().getSharedPreferences("JsonLocalDataSource", Context.MODE_PRIVATE);
            l2.r.b.d.a(sharedPreferences, "FindJobApplication.appli\u2026ME, Context.MODE_PRIVATE)");
        }
        // Bit 2 likewise replaces any passed gson with a new instance.
        if ((defaultsMask & 2) != 0) {
            gson = new i2.e.c.j();
        }
        // Without the matching default bit, a null argument throws here.
        if (sharedPreferences == null) {
            l2.r.b.d.a("sharedPreferences");
            throw null;
        }
        if (gson == null) {
            l2.r.b.d.a("gson");
            throw null;
        }

        this.sharedPreferences = sharedPreferences;
        this.gson = gson;
    }

    public static final class Holder {
        public static final Holder INSTANCE = new Holder();

        /**
         * Mask 3, so the null arguments are replaced by the defaults.
         */
        public static final JsonLocalDataSource DEFAULT = new JsonLocalDataSource(null, null, 3);
    }
}
