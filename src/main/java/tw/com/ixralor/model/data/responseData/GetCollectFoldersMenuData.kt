/*
 * Describes one collect-folder menu entry with its count, label and numeric value; @Keep stops
 * code shrinking from removing or renaming the class.
 */
package tw.com.ixralor.model.data.responseData

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GetCollectFoldersMenuData(
    @SerializedName("collect_num")
    val collectNum: Int = 0,
    @SerializedName("text")
    val text: String = "",
    @SerializedName("value")
    val value: Int = 0
)
