package tw.com.ixralor.model.data.responseData

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class EncryptWhiteList(
    @b_2("module")
    var moduleList: List<String> = emptyList(),
    @b_2("action")
    var actionList: List<String> = emptyList()
)
