/*
 * Receives the id of a tapped match, passed as a string.
 */
package account.matchSubscription.ui;

/**
 * Function -> MatchItemClickFunction
 *
 * ================================================================
 */
public interface MatchItemCallback {
    void onMatchClick(String matchId);
}
