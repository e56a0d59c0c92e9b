/*
 * String codes for a saved post's state: "1" means open and "2" means close.
 */
package tw.com.ixralor.model.data.requestParameter;

public final class SavePostRequestKt {
    public static final String SAVE_POST_STATE_OPEN = "1";
    public static final String SAVE_POST_STATE_CLOSE = "2";
}
