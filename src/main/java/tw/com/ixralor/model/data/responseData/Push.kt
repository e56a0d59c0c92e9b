package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b

/**
 * All four fields are non-null Strings with no defaults.
 */
data class Push(
    @b("action_text") var actionText: String,
    @b("ios_vc_class") var iosVcClasss: String,
    @b("android_vc_class") var intentClass: String,
    @b("key_id") var keyId: String
)
