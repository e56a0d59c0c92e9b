package kr;

/** The three states tw.com.ixralor.utils.emptyPage.EmptyPage can show through showStyle. */
public enum EmptyPageStyle {
    RELOAD_OVER_THREE_TIMES,
    NET_ERROR,
    NET_SETTING_ERROR
}
