/*
 * Gson-mapped title and content pair; @Keep protects it from removal or renaming during code
 * shrinking.
 */
package tw.com.ixralor.model.data.responseData

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Sample(
    @SerializedName("title")
    var title: String = "",
    @SerializedName("content")
    var content: String = ""
)
