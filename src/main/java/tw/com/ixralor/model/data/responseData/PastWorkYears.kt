/*
 * Carries one past work years text/value option, both writable after parsing.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class PastWorkYears(
    @SerializedName("text")
    var text: String = "",
    @SerializedName("value")
    var value: String = ""
)
