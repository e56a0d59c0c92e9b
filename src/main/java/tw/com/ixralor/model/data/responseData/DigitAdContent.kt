package tw.com.ixralor.model.data.responseData

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Width and height arrive as strings, so callers needing numbers must parse them and handle
 * non-numeric input.
 */
@Keep
data class DigitAdContent(

    @JsonFieldName("auto_rotation")
    val autoRotation: Boolean = false,

    @JsonFieldName("ad_unit_code")
    val adUnitCode: String = "",

    @JsonFieldName("creative_width")
    val creativeWidth: String = "",

    @JsonFieldName("creative_height")
    val creativeHeight: String = "",

    @JsonFieldName("ad_source_id")
    val adSourceId: String = "",

    @JsonFieldName("insertion_code")
    val insertionCode: String = ""
)
