/*
 * Gson reads style codes 1, 3 and 4 as these constants, and other codes become null.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

enum class ViewJobStyle {
    @SerializedName("1")
    REGULAR,
    @SerializedName("3")
    BLOCK,
    @SerializedName("4")
    FOUND_EMPLOYEE,
}
