package tw.com.ixralor.model.data.responseData

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * Wraps a mutable list of ads that defaults to empty rather than null.
 */
@Keep
data class FloatAD(
    @b_2("data")
    var data: ArrayList<FloatADContent> = arrayListOf()
)
