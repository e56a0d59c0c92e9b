/*
 * Generic value/text entry carrying a nested list of type T; Java serialization of it succeeds
 * only if T is serializable too.
 */
package tw.com.ixralor.model.data.responseData

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class DataType<T>(
    @SerializedName("value")
    var value: String = "",
    @SerializedName("text")
    var text: String = "",
    @SerializedName("list")
    var list: T
) : Serializable
