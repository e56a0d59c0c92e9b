/*
 * Supplies two shared Rx Consumer instances, for mode 0 and mode 1, to pass wherever an error
 * callback is required.
 */
package unnamed;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer<T> implements Consumer<T> {
    public static final ErrorConsumer<Throwable> DEFAULT_ERROR_HANDLER = new ErrorConsumer<>(0);
    public static final ErrorConsumer<Throwable> SECONDARY_ERROR_HANDLER = new ErrorConsumer<>(1);
    public final int mode;

    public ErrorConsumer(int mode) {
        this.mode = mode;
    }

    // Both handlers silently ignore the error.
    @Override
    public final void accept(T error) {
        int mode = this.mode;
        // Any other mode raises a NullPointerException through throw null.
        if (mode != 0 && mode != 1) {
            throw null;
        }
    }
}
