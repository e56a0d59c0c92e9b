/*
 * The four states of list loading. JobApplyViewModel starts at NONE.
 */
package app.feature.jobs;

public enum LoadState {
    NONE,
    LOAD_MORE_COMPLETE,
    RELOAD_COMPLETE,
    END
}
