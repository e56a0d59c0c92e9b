/*
 * Bundles a nullable parameter type with the default, push, alert and webView payloads that Gson
 * reads from a JSON response.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class Parameter(
        @SerializedName("parameter_type") var type: ParameterType? = null,
        @SerializedName("default") var default: Default,
        @SerializedName("push") var push: Push,
        @SerializedName("alert") var alert: Alert,
        @SerializedName("webView") var webViewContent: WebViewContent
)
