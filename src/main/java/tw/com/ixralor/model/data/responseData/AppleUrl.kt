package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * 取得AppleStore URL
 * @property url apple store url
 */
data class AppleUrl(
    @SerializedName("url")
    val url: String = ""
)
