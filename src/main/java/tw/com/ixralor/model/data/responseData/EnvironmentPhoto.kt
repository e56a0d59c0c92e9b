/*
 * Holds one environment photo as parsed by Gson: a full-size image URL, a thumbnail URL and a
 * description string.
 */
package tw.com.ixralor.model.data.responseData

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EnvironmentPhoto(
    @SerializedName("photo_url")
    var photoUrl: String,
    @SerializedName("thumb_photo_url")
    var thumbPhotoUrl: String,
    @SerializedName("photo_description")
    var photoDescription: String
)
