/*
 * Maps the server's code "0", "1" or "2" onto how a tag is drawn.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

enum class TagStyleState {
    /**
     * 隱藏 Tag
     */
    @SerializedName("0")
    HIDDEN,

    /**
     * Gson yields null for any code not listed here.
     */
    @SerializedName("1")
    PINK_FRAME_WHITE_BACKGROUND,

    @SerializedName("2")
    PINK_FRAME_RED_BACKGROUND
}
