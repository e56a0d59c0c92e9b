/*
 * Holds a reply's is_login, success and message fields, renamed to isLogin, isSuccess and msg.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class DeleteJobApplyRecord(
    @SerializedName("is_login") var isLogin: Boolean,
    @SerializedName("success") var isSuccess: Boolean,
    @SerializedName("message") var msg: String
)
