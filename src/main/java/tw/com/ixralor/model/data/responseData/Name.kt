/*
 * Gson fills this text/value pair; keys absent from the JSON stay empty.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class Name (
    @SerializedName("text")
    val text: String="",
    @SerializedName("value")
    val value: String=""
)
