package tw.com.ixralor;

/** Base64 of the older screens: the member id and the login's account/password travel in this form. */
public final class Base64 {
    private Base64() {
    }

    public static String encode(byte[] data) {
        return java.util.Base64.getEncoder().encodeToString(data);
    }

    public static byte[] decode(String data) throws java.io.UnsupportedEncodingException {
        return java.util.Base64.getMimeDecoder().decode(data);
    }
}
