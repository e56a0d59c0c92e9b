/*
 * Gson reads the JSON strings "1" and "2" as IN and OUT.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

enum class SideType {
    /**
     * 對我發問
     */
    @SerializedName("1")
    IN,

    /**
     * 我對他人發言
     */
    @SerializedName("2")
    OUT
}
