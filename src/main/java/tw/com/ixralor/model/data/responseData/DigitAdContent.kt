/*
 * Carries the settings of one ad unit as Gson reads them from JSON, with every value defaulting to
 * false or an empty string.
 */
package tw.com.ixralor.model.data.responseData

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The creative width and height are Strings, not numbers, so code sizing a view must parse them
 * and handle the empty default.
 */
@Keep
data class DigitAdContent(

    @SerializedName("auto_rotation")
    val autoRotation: Boolean = false,

    @SerializedName("ad_unit_code")
    val adUnitCode: String = "",

    @SerializedName("creative_width")
    val creativeWidth: String = "",

    @SerializedName("creative_height")
    val creativeHeight: String = "",

    @SerializedName("ad_source_id")
    val adSourceId: String = "",

    @SerializedName("insertion_code")
    val insertionCode: String = ""
)
