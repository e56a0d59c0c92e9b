package contact;

import bi.BackConfirmListener;

/** What the contact page's view model and handlers ask of the contact screen. */
public interface ContactView extends BackConfirmListener {
    void showToast(String message);

    void shareResume();

    void closeScreen();

    void refreshView();

    /** Leaving without saving, confirmed in the back dialog, closes the screen. */
    @Override
    default void close() {
        closeScreen();
    }
}
