package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/** 首頁接口資料模型 */
data class GetIndexResponse(
  @SerializedName("is_login")
  val isLogin: Boolean,

  @SerializedName("data")
  val data: GetIndexResponseData
)
