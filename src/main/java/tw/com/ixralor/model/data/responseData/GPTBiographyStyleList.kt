/*
 * Wraps the biography styles Gson reads from the JSON style array.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class GPTBiographyStyleList(
    @SerializedName("style")
    val styleList: ArrayList<GPTBiographyStyle> = ArrayList()
)
