/*
 * Pairs an action's text with its method name, read from action_text and action_method.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class Default(
    @SerializedName("action_text") var actionText: String,
    @SerializedName("action_method") var actionMethod: String
)
