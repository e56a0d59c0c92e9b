/*
 * Plain enum of list load states with no fields or behaviour beyond its four constants.
 */
package app.job.search;

public enum ListState {
    NONE, LOAD_MORE_COMPLETE, RELOAD_COMPLETE, END;

    ListState() {
    }
}
