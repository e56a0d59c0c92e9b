/*
 * Gson fills this from a push payload naming action text, per-platform screen class names and a
 * key id.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class Push(
    @SerializedName("action_text") var actionText: String,
    @SerializedName("ios_vc_class") var iosVcClasss: String,
    @SerializedName("android_vc_class") var intentClass: String,
    @SerializedName("key_id") var keyId: String
)
