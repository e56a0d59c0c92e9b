package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * 職位已下架
 */
data class MyClosePostsResponse(
    @JsonFieldName("is_login")
    val isLogin: Boolean = false,
    @JsonFieldName("status")
    val status: Boolean = false,
    @JsonFieldName("total")
    val total: Int = 0,
    @JsonFieldName("data")
    val data: ArrayList<MyOpenPostsResponse.PostsData> = arrayListOf<MyOpenPostsResponse.PostsData>(),
)
