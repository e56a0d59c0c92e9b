package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * All three strings default to empty, so any argument may be left out.
 */
data class EnvPhoto(
    @b_2("photo_description") val photoDescription: String = "",
    @b_2("photo_url") val photoUrl: String = "",
    @b_2("thumb_photo_url") val thumbPhotoUrl: String = ""
)
