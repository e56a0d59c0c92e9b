/*
 * Holds one filter option as a value string paired with a text string.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor.
 */
data class FilterItem(@SerializedName("value") var value: String = "", @SerializedName("text") var text: String = "")
