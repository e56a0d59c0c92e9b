package text;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * String steps on kotlin's text functions. The two trailing ints of contains/matches/split are the
 * default-argument mask the callers pass: a set bit means "use the default" for that argument.
 */
public final class StringSplitter {

    private StringSplitter() {
    }

    /** Whether text holds part; ignoreCase is used unless its bit (2) is set in mask. */
    public static boolean contains(CharSequence text, CharSequence part, boolean ignoreCase, int mask) {
        return StringsKt.contains(text, part, (mask & 2) == 0 && ignoreCase);
    }

    /** Whether text equals other; ignoreCase is used unless its bit (2) is set in mask. */
    public static boolean matches(String text, String other, boolean ignoreCase, int mask) {
        return StringsKt.equals(text, other, (mask & 2) == 0 && ignoreCase);
    }

    /** Splits text at any of the delimiters; ignoreCase (bit 2) and limit (bit 4) default to false and 0. */
    public static List<String> split(CharSequence text, String[] delimiters, boolean ignoreCase, int limit,
            int mask) {
        return StringsKt.split(text, delimiters, (mask & 2) == 0 && ignoreCase, (mask & 4) == 0 ? limit : 0);
    }

    /** The text without leading and trailing whitespace. */
    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }
}
