/*
 * Carries a single URL that Gson reads from the response's url key.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class getAppleUrlData(@SerializedName("url")
                           val url: String = "")
