package rh;

/** The search state the keyword search (view.resumeCenter.KeywordSearchBar) is given by SearchStateFactory. */
public final class SearchState {
}
