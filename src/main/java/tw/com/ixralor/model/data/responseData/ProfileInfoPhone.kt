package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Defaults give empty nested objects, so area and number start non-null.
 */
data class ProfileInfoPhone(
    @b_2("area")
    val area: ProfileInfoArea = ProfileInfoArea(),

    @b_2("number")
    val number: ProfileInfoNumber = ProfileInfoNumber()
)
