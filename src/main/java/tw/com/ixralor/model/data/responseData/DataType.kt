package tw.com.ixralor.model.data.responseData

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * Serializing fails at runtime unless the list value is itself Serializable.
 */
@Keep
data class DataType<T>(
    @b_2("value")
    var value: String = "",
    @b_2("text")
    var text: String = "",
    @b_2("list")
    var list: T
) : Serializable
