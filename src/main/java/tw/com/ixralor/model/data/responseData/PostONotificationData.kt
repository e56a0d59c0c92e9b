/*
 * Wraps one boolean result from JSON, left false when the key is absent.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class PostONotificationData(
        @SerializedName("result") var result: Boolean = false
)
