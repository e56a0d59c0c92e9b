package tw.com.ixralor.utils;

/** Text helpers of the older inquiry screens. */
public final class StringUtils {
    private StringUtils() {
    }

    /** Turns each \\uXXXX escape in the server's text into its character; the rest stays. */
    public static String paserUnicodeString(String s) {
        if (s == null) {
            return null;
        }
        StringBuilder out = new StringBuilder(s.length());
        int i = 0;
        while (i < s.length()) {
            if (s.startsWith("\\u", i) && i + 6 <= s.length()) {
                try {
                    out.append((char) Integer.parseInt(s.substring(i + 2, i + 6), 16));
                    i += 6;
                    continue;
                } catch (NumberFormatException ignored) {
                }
            }
            out.append(s.charAt(i++));
        }
        return out.toString();
    }

    /** True when the text holds an emoji (a character outside the ones a message may hold). */
    public static boolean containsEmoji(String s) {
        for (int i = 0; i < s.length(); ) {
            int cp = s.codePointAt(i);
            if (Character.isSupplementaryCodePoint(cp) || (cp >= 0x2600 && cp <= 0x27BF) || cp == 0xFE0F || cp == 0x200D) {
                return true;
            }
            i += Character.charCount(cp);
        }
        return false;
    }
}
