/*
 * Gson wrapper mapping the JSON data array to FloatADContent entries, empty when absent.
 */
package tw.com.ixralor.model.data.responseData

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FloatAD(
    @SerializedName("data")
    var data: ArrayList<FloatADContent> = arrayListOf()
)
