/*
 * Gson model of two string lists read from the JSON keys module and action; @Keep stops R8 or
 * ProGuard from renaming it.
 */
package tw.com.ixralor.model.data.responseData

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EncryptWhiteList(
    @SerializedName("module")
    var moduleList: List<String> = emptyList(),
    @SerializedName("action")
    var actionList: List<String> = emptyList()
)
