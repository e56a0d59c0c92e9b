package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Parsed from the string codes "0", "1" and "2".
 */
enum class TagStyleState {
    /**
     * 隱藏 Tag
     */
    @JsonFieldName("0")
    HIDDEN,

    @JsonFieldName("1")
    PINK_FRAME_WHITE_BACKGROUND,

    @JsonFieldName("2")
    PINK_FRAME_RED_BACKGROUND
}
