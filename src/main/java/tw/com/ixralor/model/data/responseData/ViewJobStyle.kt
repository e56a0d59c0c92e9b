package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * The tags skip "2", so a tag is not ordinal plus one: BLOCK is ordinal 1 but tagged "3".
 */
enum class ViewJobStyle {
    @b_2("1")
    REGULAR,
    @b_2("3")
    BLOCK,
    @b_2("4")
    FOUND_EMPLOYEE,
}
