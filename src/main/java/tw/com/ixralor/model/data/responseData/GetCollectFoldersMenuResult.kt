package tw.com.ixralor.model.data.responseData

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonFieldName

@Keep
data class GetCollectFoldersMenuResult(
    @JsonFieldName("data")
    val data: ArrayList<GetCollectFoldersMenuData> = arrayListOf(),
    @JsonFieldName("is_login")
    val isLogin: Boolean = true
)
