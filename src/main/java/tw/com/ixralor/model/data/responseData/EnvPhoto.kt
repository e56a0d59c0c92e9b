/*
 * Gson model of one photo: a description plus full-size and thumbnail image URLs, all defaulting
 * to empty strings.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class EnvPhoto(
    @SerializedName("photo_description") val photoDescription: String = "",
    @SerializedName("photo_url") val photoUrl: String = "",
    @SerializedName("thumb_photo_url") val thumbPhotoUrl: String = ""
)
