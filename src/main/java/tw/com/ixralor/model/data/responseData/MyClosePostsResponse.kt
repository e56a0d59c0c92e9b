package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * 職位已下架
 */
data class MyClosePostsResponse(
    @SerializedName("is_login")
    val isLogin: Boolean = false,
    @SerializedName("status")
    val status: Boolean = false,
    @SerializedName("total")
    val total: Int = 0,
    @SerializedName("data")
    val data: ArrayList<MyOpenPostsResponse.PostsData> = arrayListOf<MyOpenPostsResponse.PostsData>(),
)
