package app.network.logging;

/**
 * Ad state shared by the job, inquiry and account tabs for the life of the process.
 */
public final class AdPreferences {
    public static int adBannerId;
    public static boolean adEnabled;
    public static int adId;
    public static int adLoadCount;
    public static int adPosition;
    public static int adShownCount;
    public static int adType;
    public static int currentAdId;
    public static boolean isClick;
    public static int lastGroupId;
    public static int moveIconAdId;
    public static boolean quietMode;

    private AdPreferences() {
    }
}
