/*
 * A value/text pair read by Gson plus an isSelected flag that no JSON key sets, kept by @Keep.
 */
package tw.com.ixralor.model.data.responseData

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class Data(
    @SerializedName("value") var value: String = "",
    @SerializedName("text") var text: String = "",
    var isSelected: Boolean = false

) : Serializable
