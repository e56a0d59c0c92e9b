package app.base.state;

/**
 * First-page load status of a list screen; the observers switch on the ordinal, so the order is
 * fixed.
 */
public enum LoadingStatus {
    NONE,
    LOADING,
    LOADING_FINISH_HAS_DATA,
    LOADING_FINISH_EMPTY_DATA,
    LOADING_FINISH_LOGIN_FALSE,
    LOADING_FINISH_NETWORK_TIMEOUT
}
