/*
 * Holds URL settings: the ResumeUrls variant, which starts as the staging one, a debug flag, and a
 * shared instance in Holder. mapsUrl returns a fixed prefix and getWsUrl picks one of two
 * websocket endpoints by the shared instance's flag. Both throw a NullPointerException when urls
 * is null.
 */
package app.url;

public final class UrlConfig {

    // Shared instance
    public static final class Holder {
        public static final Holder NONE = null;

        public static final UrlConfig INSTANCE = new UrlConfig();
    }

    public boolean debugEnabled;

    public ResumeUrls urls = (ResumeUrls) new StagingResumeUrls();

    public final String mapsUrl() {
        if (urls == null) {
            throw null;
        }
        return "https://maps.google.com/maps?daddr=";
    }

    public final String getWsUrl() {
        if (urls != null) {
            Holder none = Holder.NONE;
            // The debug flag is read from the shared instance
            return Holder.INSTANCE.debugEnabled ? "ws://203.0.113.10" : "wss://www.jobsite.example";
        }
        throw null;
    }
}
