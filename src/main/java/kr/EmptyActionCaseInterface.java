package kr;

/** The screen behind an EmptyPage: its refresh button asks it to load again. */
public interface EmptyActionCaseInterface {
    void onEmptyRetry();
}
