/*
 * Holds a brand's name, logo URL and website as strings, each left empty when its key is absent.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class Brand(
    @SerializedName("logo_url")
    val logoUrl: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("website")
    val website: String = ""
)
