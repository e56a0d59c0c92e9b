package fastapply

/**
 * The fast apply screen's pages: the mobile (step 1), the identity number of a new mobile (ID) or of a
 * known mobile on a new device (ID_EXISTS_NEW_DEVICES) (step 2), choosing a resume or the short resume
 * (step 3). NONE shows no page. Passed in the starting intent as "PAGE".
 */
enum class PAGES {
    NONE,
    MOBILE,
    ID,
    ID_EXISTS_NEW_DEVICES,
    SELECT_RESUME,
    SHORT_RESUME
}
