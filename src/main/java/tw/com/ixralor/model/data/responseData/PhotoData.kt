/*
 * Pairs a photo URL with its preference; neither field has a default value.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class PhotoData(
    @SerializedName("photo_url")
    val photoUrl: String,
    @SerializedName("preference")
    val preference: Preference
)
