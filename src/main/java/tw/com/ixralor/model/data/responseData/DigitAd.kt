package tw.com.ixralor.model.data.responseData

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Kept from shrinking; the key isShow is camelCase, unlike the snake_case keys elsewhere.
 */
@Keep
data class DigitAd(
    @JsonFieldName("isShow")
    var isShow: Boolean = false,

    @JsonFieldName("data")
    var data: DigitAdContent = DigitAdContent()
)
