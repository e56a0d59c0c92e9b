/*
 * Load progress values set by the inquiry and notification view models and their observers.
 */
package app.inquiry.online;

public enum LoadState {
    NONE,
    LOAD_MORE_COMPLETE,
    RELOAD_COMPLETE,
    END
}
