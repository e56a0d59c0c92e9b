/*
 * Wraps an ad block: a show flag plus its content, both settable after parsing.
 */
package tw.com.ixralor.model.data.responseData

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DigitAd(
    @SerializedName("isShow")
    var isShow: Boolean = false,

    @SerializedName("data")
    var data: DigitAdContent = DigitAdContent()
)
