/*
 * Pairs nested area and number objects from Gson, each defaulting to a no-argument instance.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class ProfileInfoPhone(
    @SerializedName("area")
    val area: ProfileInfoArea = ProfileInfoArea(),

    @SerializedName("number")
    val number: ProfileInfoNumber = ProfileInfoNumber()
)
