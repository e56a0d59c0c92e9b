package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * The answer to trackAD; only whether the server counted the view is read.
 */
data class TrackAD(
    @SerializedName("success")
    val isSuccess: Boolean = false
)
