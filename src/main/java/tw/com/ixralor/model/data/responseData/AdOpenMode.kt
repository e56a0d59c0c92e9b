package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * 打開方式
 */
enum class AdOpenMode {
    /**
     * The annotation strings start at 1, unlike the style enums, which start at 0.
     */
    @b_2("1")
    IN,

    @b_2("2")
    OUT
}
