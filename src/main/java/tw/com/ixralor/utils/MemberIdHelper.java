package tw.com.ixralor.utils;

/**
 * Keeps the signed-in member's id for the running process; MainActivity sets it from the saved
 * account each time it starts.
 */
public final class MemberIdHelper {
    private static String memberId = "";

    private MemberIdHelper() {
    }

    public static void setMemberId(String id) {
        memberId = id;
    }
}
