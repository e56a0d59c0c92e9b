package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/** 首頁接口資料模型 */
data class GetIndexResponse(
  @b_2("is_login")
  val isLogin: Boolean,

  @b_2("data")
  val data: GetIndexResponseData
)
