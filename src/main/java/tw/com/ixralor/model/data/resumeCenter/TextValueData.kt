/*
 * Couples a text string and a value string, bound to same-named JSON keys.
 */
package tw.com.ixralor.model.data.resumeCenter

import com.google.gson.annotations.SerializedName

data class TextValueData(
    @SerializedName("text")
    var text: String = "",
    @SerializedName("value")
    var value: String = "",
)
