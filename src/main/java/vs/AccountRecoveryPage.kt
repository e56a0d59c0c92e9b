package vs

/** The page AccountRecoveryActivity shows: none yet, the ID card form, or a result (verified, not verified, under maintenance). */
enum class AccountRecoveryPage {
    NONE,
    EDIT,
    RESULT_SUCCESS,
    RESULT_FAILURE_VERIFY_FAILURE,
    MAINTAIN
}
