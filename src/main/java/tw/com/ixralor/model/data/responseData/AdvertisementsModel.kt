/*
 * Wraps the "data" array of advertisements; a missing key leaves an empty list.
 */
package tw.com.ixralor.model.data.responseData

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AdvertisementsModel(
    @SerializedName("data")   var data:   ArrayList<Advertisement> = ArrayList()
)
