package app.util.text;

/**
 * String helpers the log lines use: a builder started with a prefix, and a prefix followed by a
 * throwable's text.
 */
public final class IntentFactory {
    private IntentFactory() {
    }

    public static StringBuilder newStringBuilder(String prefix) {
        StringBuilder builder = new StringBuilder();
        builder.append(prefix);
        return builder;
    }

    /** Appends the throwable to the builder and returns the whole text, e.g. "exp java.io.IOException: timeout". */
    public static String buildErrorMessage(Throwable throwable, StringBuilder builder) {
        builder.append(throwable);
        return builder.toString();
    }

    public static String buildPrefixedErrorMessage(String prefix, Throwable throwable) {
        return buildErrorMessage(throwable, newStringBuilder(prefix));
    }
}
