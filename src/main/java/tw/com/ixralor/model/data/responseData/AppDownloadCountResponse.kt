package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * No defaults here, so both flags must be supplied when constructing directly.
 */
data class AppDownloadCountResponse(
    @b_2("is_login")
    val isLogin: Boolean,
    @b_2("success")
    val success: Boolean
)
