/*
 * Holds a title and subtitle pair parsed by Gson from the loading-text response.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class GetAILoadingTextData(
    @SerializedName("sub_title")
    val subTitle: String = "",
    @SerializedName("title")
    val title: String = ""
)
