package bi;

/** Told when the user confirms leaving an edit screen without saving. */
public interface BackConfirmListener {

    default void onConfirm() {
        onBackConfirmed();
    }

    default void onBackConfirmed() {
        close();
    }

    /** Closes the screen that asked (the edit pages finish). */
    default void close() {
    }
}
