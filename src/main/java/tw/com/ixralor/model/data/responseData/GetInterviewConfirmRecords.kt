/*
 * Holds interview confirmation records with their total, a message and the login flag.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
data class GetInterviewConfirmRecords(
    @SerializedName("is_login")
    val isLogin: Boolean = false,
    @SerializedName("message")
    val message: String = "",
    @SerializedName("total")
    val total: Int = 0,
    @SerializedName("data")
    val dataList: ArrayList<InterviewConfirmRecord> = ArrayList()
)
