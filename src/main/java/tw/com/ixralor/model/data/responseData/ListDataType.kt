/*
 * Generic Gson-mapped group that pairs a code (value) and label (text) with items of type T under
 * list, plus local isSelected and count state; as it is Serializable, each T in list must be
 * Serializable too.
 */
package tw.com.ixralor.model.data.responseData

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 通用列表結構
 *
 */
@Keep
data class ListDataType<T>(
    // 類型代碼
    @SerializedName("value") var value: String = "",

    // 類型名字
    @SerializedName("text") var text: String = "",

    // 列表
    @SerializedName("list") var list: ArrayList<T>,

    // 是否選中
    var isSelected: Boolean = false,

    // 數量
    var count: Int = 0
) : Serializable {

    /**
     * Prints list through each element's own toString.
     */
    override fun toString(): String {
        return "ListDataType(value=$value, text=$text, list=$list, isSelected=$isSelected, count=$count)"
    }
}
