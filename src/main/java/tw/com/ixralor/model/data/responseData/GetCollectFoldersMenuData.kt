package tw.com.ixralor.model.data.responseData

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Keep stops code shrinking from removing or renaming this class. Absent keys leave collectNum and
 * value at 0.
 */
@Keep
data class GetCollectFoldersMenuData(
    @JsonFieldName("collect_num")
    val collectNum: Int = 0,
    @JsonFieldName("text")
    val text: String = "",
    @JsonFieldName("value")
    val value: Int = 0
)
